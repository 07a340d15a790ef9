// Stand-in for the Chartboost SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.chartboost.sdk.impl;

import android.view.View;

public class o5 {
    public static void a(o5 target, View view) {
    }
}
