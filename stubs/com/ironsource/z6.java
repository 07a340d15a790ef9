// Stand-in for the IronSource/LevelPlay SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.ironsource;

public class z6 {
    public static void b(z6 target, mj first, qg second) {
    }
}
