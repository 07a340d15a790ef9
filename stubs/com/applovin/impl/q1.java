// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl;

public class q1 {
    public static class a_2 {
        public static void e(a_2 target, boolean flag) {
        }
    }
}
