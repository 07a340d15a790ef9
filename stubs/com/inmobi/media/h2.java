// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class h2 {
    public static void a() {
    }

    public static void a(String url, java.util.Map<String, String> headers, boolean flag, N4 request, L1 listener) {
    }

    public static void c(String id, boolean flag, N4 request) {
    }
}
