// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl.sdk.nativeAd;

public class b {
    public static void e(b target, AppLovinNativeAdImpl ad) {
    }
}
