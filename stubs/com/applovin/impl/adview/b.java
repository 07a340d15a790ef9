// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl.adview;

public class b {
    public static boolean c(android.view.View view, android.view.MotionEvent event) {
        return false;
    }
}
