// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class w5 {
    public static void a(w5 target, s0 value) {
    }

    public static void a(w5 target, ya value, android.content.Context context) {
    }

    public static void b(w5 target) {
    }

    public static void c(w5 target) {
    }

    public static void d(w5 target) {
    }

    public static void e(w5 target) {
    }
}
