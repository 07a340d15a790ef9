// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class yc {
    public static void b(android.content.Context context) {
    }

    public static void d(android.content.Context context) {
    }
}
