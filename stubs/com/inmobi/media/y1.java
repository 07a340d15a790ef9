// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class y1 {
    public static void a(y1 target, ya value, int code) {
    }

    public static void c(y1 target) {
    }

    public static void d(y1 target) {
    }

    public static void e(y1 target) {
    }

    public static void f(y1 target) {
    }

    public static void g(y1 target) {
    }
}
