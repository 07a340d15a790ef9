// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class C7 {
    public static void a(String value, C7 target, org.json.JSONObject json, String extra) {
    }
}
