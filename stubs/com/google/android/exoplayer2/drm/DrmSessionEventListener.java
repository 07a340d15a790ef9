// Stand-in for ExoPlayer (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.exoplayer2.drm;

public interface DrmSessionEventListener {
    void C(int windowIndex, Object mediaPeriodId, Exception error);

    void M(int windowIndex, Object mediaPeriodId, int state);

    final class EventDispatcher {
        public int a;
        public Object b;
    }
}
