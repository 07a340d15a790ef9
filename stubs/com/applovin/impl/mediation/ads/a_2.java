// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl.mediation.ads;

public class a_2 {
    public static class a_3 {
    }
}
