// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class E0 {
    public static void a(E0 target, kotlin.jvm.functions.Function0<?> first, kotlin.jvm.functions.Function1<?, ?> second) {
    }

    public static void b(E0 target, ya payload) {
    }

    public static void c(E0 target, ya payload) {
    }

    public static void d(E0 target) {
    }
}
