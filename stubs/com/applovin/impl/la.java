// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl;

public class la {
    public static void a(la target, String value, ka response, Object extra, org.json.JSONObject json) {
    }

    public static void b(la target, ka response, Object extra, java.util.List<Long> values) {
    }
}
