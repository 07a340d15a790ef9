// Stand-in for the Chartboost SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.chartboost.sdk.impl;

public class g0_2 {
    public static void a(g0_2 target, y1 value) {
    }
}
