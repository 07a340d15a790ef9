// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl;

public class fc {
    public static void H(com.applovin.adview.AppLovinAdViewEventListener listener, com.applovin.sdk.AppLovinAd ad, com.applovin.adview.AppLovinAdView adView, com.applovin.adview.AppLovinAdViewDisplayErrorCode code) {
    }

    public static void k(boolean flag, com.applovin.mediation.MaxAdRequestListener listener, String tag) {
    }

    public static void z(boolean flag, com.applovin.mediation.MaxAdRevenueListener listener, com.applovin.mediation.MaxAd ad) {
    }
}
