// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class a2 {
    public static void a(android.webkit.WebView webView) {
    }

    public static void a(a2 target, V1 value, android.os.Handler handler, b2 timeout, android.webkit.WebView webView) {
    }
}
