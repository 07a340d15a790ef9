// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl.mediation;

public class g {
    public static String c(g adapterWrapper) {
        return null;
    }
}
