// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class N0 {
    public static void a(s7 target, android.view.View view, android.animation.ValueAnimator animator) {
    }

    public static void b(s7 target, android.view.View view, android.animation.ValueAnimator animator) {
    }
}
