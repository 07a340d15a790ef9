// Stand-in for the Chartboost SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.callbacks.StartCallback;

public class u2 {
    public static void a(u2 target, String placement, String message, StartCallback callback) {
    }
}
