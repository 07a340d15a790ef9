// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl;

public class x4 {
    public static void i(x4 target, android.view.View view, android.widget.FrameLayout container, android.view.ViewTreeObserver observer, com.applovin.impl.U3 listener) {
    }
}
