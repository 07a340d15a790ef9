// Stand-in for the Chartboost SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.chartboost.sdk.impl;

import com.chartboost.sdk.ads.Ad;

public class c {
    public static void a(Ad ad, c error, String attribute, String message) {
    }
}
