// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl.sdk.network;

public class b {
    public static void f(b target, d request, com.applovin.sdk.AppLovinPostbackListener listener) {
    }
}
