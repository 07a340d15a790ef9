/*
 * Receives MAX interstitial ad events for one Interstitial and feeds them back into its state and
 * callbacks. Load results clear the loading flag and answer loadCallBack. Display outcomes clear
 * FullScreenShowingHelper.showing and answer showCallBack once, and a dismissal triggers a preload
 * of the next ad.
 */
package com.sv.mediation.adapters.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.sv.entity.AdLogParams;
import com.sv.utils.FullScreenShowingHelper;

class InterstitialAdListener implements MaxAdListener {

    public final Interstitial interstitial;

    public InterstitialAdListener(Interstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Restarts the expiry clock and clears loading before any callback runs, so a callback may
        // start another load.
        interstitial.loadedTimeMillis = System.currentTimeMillis();
        interstitial.loading.set(false);
        interstitial.revenue = ad.getRevenue();
        interstitial.adSource = ad.getNetworkName();
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.networkName = ad.getNetworkName();
        // Truncated whole seconds with no minimum, unlike the banner's takeLoadSeconds; for
        // example, 800 ms gives 0. requestTimeMillis is not cleared here.
        adLogParams.loadSeconds = (System.currentTimeMillis() - interstitial.requestTimeMillis) / 1000L;
        adLogParams.adUnitId = interstitial.adUnitId;
        adLogParams.networkPlacement = ad.getNetworkPlacement();
        interstitial.logEvent("adFill", adLogParams);
        if (interstitial.loadCallBack != null) {
            interstitial.loadCallBack.onLoadResult(true);
            // Passes the unit id, the labels "inter" and "Max", and the MaxAd to the load callback
            // after the success flag.
            interstitial.loadCallBack.onAdLoaded(interstitial.adUnitId, "inter", "Max", ad);
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Clears loading so a later loadAd is accepted, then reports failure to the load callback.
        interstitial.loading.set(false);
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.loadSeconds = (System.currentTimeMillis() - interstitial.requestTimeMillis) / 1000L;
        adLogParams.errorCode = error.getCode();
        adLogParams.errorMessage = error.getMessage();
        adLogParams.adUnitId = interstitial.adUnitId;
        interstitial.logEvent("adLoadFailed", adLogParams);
        if (interstitial.loadCallBack != null) {
            interstitial.loadCallBack.onLoadResult(false);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.networkName = ad.getNetworkName();
        adLogParams.placement = ad.getPlacement();
        adLogParams.adUnitId = interstitial.adUnitId;
        adLogParams.networkPlacement = ad.getNetworkPlacement();
        interstitial.logEvent("adShow", adLogParams);

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        FullScreenShowingHelper.showing = false;
        if (interstitial.showCallBack != null) {
            interstitial.showCallBack.onShowResult(true);
            interstitial.showCallBack = null;
        }
        interstitial.load(null);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.networkName = ad.getNetworkName();
        adLogParams.placement = ad.getPlacement();
        adLogParams.adUnitId = interstitial.adUnitId;
        adLogParams.networkPlacement = ad.getNetworkPlacement();
        interstitial.logEvent("adClick", adLogParams);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        FullScreenShowingHelper.showing = false;
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.networkName = ad.getNetworkName();
        adLogParams.placement = ad.getPlacement();
        adLogParams.errorCode = error.getCode();
        adLogParams.errorMessage = error.getMessage();
        adLogParams.adUnitId = interstitial.adUnitId;
        adLogParams.networkPlacement = ad.getNetworkPlacement();
        interstitial.logEvent("adShowFailed", adLogParams);
        if (interstitial.showCallBack != null) {
            interstitial.showCallBack.onShowResult(false);
            interstitial.showCallBack = null;
        }
    }
}
