// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class D5 {
    public static void a(D5 target) {
    }

    public static void b(D5 target) {
    }

    public static void c(D5 target) {
    }

    public static void a(D5 target, String key) {
    }

    public static void b(D5 target, String key) {
    }

    public static void c(D5 target, String key) {
    }

    public static void a(D5 target, String key, String value) {
    }

    public static void b(D5 target, String key, String value) {
    }

    public static void c(D5 target, String key, String value) {
    }

    public static void d(D5 target, String key, String value) {
    }

    public static void e(D5 target, String key, String value) {
    }

    public static void a(D5 target, boolean flag, String value) {
    }

    public static void b(D5 target, boolean flag, String value) {
    }
}
