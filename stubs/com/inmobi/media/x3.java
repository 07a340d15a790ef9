// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class x3 {
    public static boolean a(x3 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    public static boolean b(x3 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    public static boolean c(x3 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }

    public static boolean d(x3 target, android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
