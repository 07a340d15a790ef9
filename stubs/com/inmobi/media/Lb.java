// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class Lb {
    public static void c(String url, java.util.Map<String, String> headers, Qb listener) {
    }
}
