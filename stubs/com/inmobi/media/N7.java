// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class N7 {
    public static void a(N7 target, m7 item, android.view.View view) {
    }

    public static void a(N7 target, T7 item, android.view.ViewGroup parent) {
    }

    public static void a(java.lang.ref.WeakReference<?> ref) {
    }

    public static void b(java.lang.ref.WeakReference<?> ref) {
    }
}
