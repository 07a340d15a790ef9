// Stand-in for the IronSource/LevelPlay SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.ironsource;

import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;

public class an {
    public static void P(an target, AdapterNativeAdData adData, AdapterNativeAdViewBinder binder) {
    }
}
