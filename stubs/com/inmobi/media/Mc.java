// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class Mc {
    public static void b(h target, com.inmobi.commons.core.configs.AdConfig config, Nc listener, N4 request) {
    }
}
