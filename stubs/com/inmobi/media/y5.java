// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class y5 {
    public static void A(y5 target) {
    }

    public static void x(y5 target) {
    }

    public static void z(y5 target) {
    }

    public static void B(y5 target, com.inmobi.ads.AdMetaInfo info) {
    }

    public static void y(y5 target, com.inmobi.ads.AdMetaInfo info) {
    }
}
