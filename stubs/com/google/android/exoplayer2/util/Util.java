// Stand-in for ExoPlayer (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.exoplayer2.util;

public final class Util {
    public static int a;

    public static long l(long value, long min, long max) {
        return 0;
    }
}
