// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl;

public class v {
    public static class b {
    }

    public static void a(v target, v.b result, String first, String second) {
    }
}
