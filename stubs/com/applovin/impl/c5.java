// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl;

public class c5 {
    public static void b(c5 target, com.applovin.impl.adview.a_2 adView, android.app.Activity activity, String callbackId) {
    }
}
