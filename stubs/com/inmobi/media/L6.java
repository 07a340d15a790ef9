// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class L6 {
    public static void a(L6 target, N6 view, boolean flag) {
    }
}
