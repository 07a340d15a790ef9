// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class m3 {
    public static void I() {
    }

    public static void K() {
    }

    public static void M() {
    }

    public static void O() {
    }
}
