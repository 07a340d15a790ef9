// Stand-in for the IronSource/LevelPlay SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    public static void b(LevelPlayNativeAd nativeAd, AdapterNativeAdData adData, AdapterNativeAdViewBinder binder, AdInfo adInfo) {
    }

    public static void c(LevelPlayNativeAd nativeAd) {
    }

    public static void e(LevelPlayNativeAd nativeAd, IronSourceError error) {
    }
}
