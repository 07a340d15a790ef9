// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class hd {
    public static void a(com.inmobi.commons.core.configs.AdConfig.WebAssetCacheConfig config, hd target, android.content.Context context) {
    }
}
