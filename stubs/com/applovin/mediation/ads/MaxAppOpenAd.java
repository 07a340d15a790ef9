// Stand-in for AppLovin MAX (not served): every load answers through its failure callback (no fill).
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.NoFill;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd {
    private String adUnitId;
    private MaxAdListener listener;

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setExtraParameter(String key, String value) {
    }

    /**
     * Unlike MAX, no ad is requested: only onAdLoadFailed with code 204 is posted, and isReady
     * stays false.
     */
    public void loadAd() {
        MaxAdListener l = listener;
        if (l != null) NoFill.post(() -> l.onAdLoadFailed(adUnitId, new NoFill()));
    }

    public boolean isReady() {
        return false;
    }

    public MaxAppOpenAd(String adUnitId, AppLovinSdk sdk) {
        this.adUnitId = adUnitId;
    }

    public void showAd(String placement) {
    }

    public void destroy() {
    }
}
