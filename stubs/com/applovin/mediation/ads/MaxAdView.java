// Stand-in for AppLovin MAX (not served): every load answers through its failure callback (no fill).
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.NoFill;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends FrameLayout {
    private String adUnitId;
    private MaxAdListener listener;

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void setExtraParameter(String key, String value) {
    }

    /**
     * Unlike MAX, which requests an ad and can call onAdLoaded, this stub only posts
     * onAdLoadFailed with code 204.
     */
    public void loadAd() {
        MaxAdListener l = listener;
        if (l != null) NoFill.post(() -> l.onAdLoadFailed(adUnitId, new NoFill()));
    }


    public MaxAdView(String adUnitId, AppLovinSdk sdk, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setPlacement(String placement) {
    }

    public void startAutoRefresh() {
    }

    public void stopAutoRefresh() {
    }

    public void destroy() {
    }
}
