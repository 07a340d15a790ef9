// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class rc {
    public static void a(E0 target, rc value, com.inmobi.ads.InMobiAdRequestStatus status) {
    }
}
