// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class w0 {
    public static void a(z7 first, E0 second) {
    }
}
