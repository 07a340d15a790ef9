// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class P {
    public static void a(kotlin.jvm.functions.Function0<kotlin.Unit> block) {
    }

    public static void b(d target) {
    }
}
