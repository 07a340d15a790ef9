// Stand-in for ExoPlayer (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
    void p(int windowIndex, Object mediaPeriodId, MediaLoadData mediaLoadData);

    final class EventDispatcher {
        public int a;
        public Object b;
    }
}
