// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl.adview;

public class a_2 {
    public static void a(a_2 target, android.view.MotionEvent event) {
    }

    public static void n(a_2 target, String first, String second) {
    }

    public static void o(a_2 target, com.applovin.sdk.AppLovinAd ad) {
    }

    public static void t(a_2 target, android.webkit.WebView webView) {
    }
}
