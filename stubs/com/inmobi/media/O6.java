// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class O6 {
    public static void a(O6 target, android.view.View view) {
    }
}
