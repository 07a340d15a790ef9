// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class K9 {
    public static void a(android.content.Context context) {
    }

    public static void b(org.json.JSONObject config) {
    }
}
