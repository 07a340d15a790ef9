// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.commons.core.configs;

public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
