// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class m6 {
    public static void a(m6 target, android.content.Context context, String value, f6 listener) {
    }
}
