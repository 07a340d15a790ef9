// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class M5 {
    public static void a(M5 target) {
    }

    public static void b(M5 target) {
    }

    public static void c(M5 target) {
    }
}
