// Stand-in for ExoPlayer (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.exoplayer2.drm;

public interface DrmSession {
    void a(DrmSessionEventListener.EventDispatcher eventDispatcher);

    void b(DrmSessionEventListener.EventDispatcher eventDispatcher);
}
