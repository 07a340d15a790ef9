// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class v8 {
    public static void a(v8 target) {
    }

    public static void b(v8 target) {
    }

    public static void a(v8 target, android.media.MediaPlayer mediaPlayer) {
    }

    public static boolean a(v8 target, android.media.MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    public static boolean b(v8 target, android.media.MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }
}
