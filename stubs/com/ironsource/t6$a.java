// Stand-in for the IronSource/LevelPlay SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.ironsource;

import android.view.View;

public final class t6$a {
    public static void h(t6 target, View first, View second) {
    }
}
