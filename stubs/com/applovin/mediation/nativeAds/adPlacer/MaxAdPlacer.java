// Stand-in for the AppLovin SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void b(MaxAdPlacer target, int position, java.util.Collection<String> values) {
    }
}
