// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class b2 {
    public static void a(V1 target, b2 value, android.os.Handler handler) {
    }
}
