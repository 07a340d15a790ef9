// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl.sdk;

public class c {
    public static class a {
    }

    public interface b {
        void a(a event);
    }

    public static class a_2 {
    }

    public interface c_2 {
    }

    public static void b(c target, java.io.File file, c.c_2 delegate, c.a_2 source) {
    }
}
