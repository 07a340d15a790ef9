// Stand-in for AppLovin MAX (not served): every load answers through its failure callback (no fill).
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFill;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, AppLovinSdk sdk, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setExtraParameter(String key, String value) {
    }

    /**
     * Unlike MAX, which can call onNativeAdLoaded, this only posts onNativeAdLoadFailed with code
     * 204.
     */
    public void loadAd() {
        MaxNativeAdListener l = listener;
        if (l != null) NoFill.post(() -> l.onNativeAdLoadFailed(adUnitId, new NoFill()));
    }

    public boolean render(MaxNativeAdView adView, MaxAd ad) {
        return false;
    }

    public void destroy(MaxAd ad) {
    }
}
