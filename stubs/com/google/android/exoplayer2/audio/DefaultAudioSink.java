// Stand-in for ExoPlayer (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.exoplayer2.audio;

import java.util.concurrent.ExecutorService;

public final class DefaultAudioSink {
    public static final Object d0 = new Object();
    public static ExecutorService e0;
    public static int f0;
}
