// Stand-in for the IronSource/LevelPlay SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.ironsource;

import android.view.View;
import android.widget.FrameLayout;

public class u5 {
    public static void J(u5 target, View view, FrameLayout.LayoutParams params) {
    }
}
