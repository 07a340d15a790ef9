// Stand-in for the Chartboost SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.chartboost.sdk.impl;

import android.media.MediaPlayer;

public class o0 {
    public static void a(o0 target, MediaPlayer mediaPlayer) {
    }

    public static boolean a(o0 target, MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    public static boolean b(o0 target, MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
