// Stand-in for the AppLovin SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity target) {
    }

    public static void b(AppLovinFullscreenActivity target, Long value) {
    }
}
