// Stand-in for the IronSource/LevelPlay SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.ironsource;

public final class n4$c {
    public static void b(n4 target, String value, n4.d listener) {
    }
}
