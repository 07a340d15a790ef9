// Stand-in for the IronSource/LevelPlay SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.ironsource;

import android.app.Activity;

public class cl {
    public static void y(cl target, Activity activity, String value) {
    }
}
