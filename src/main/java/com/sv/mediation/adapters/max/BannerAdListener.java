/*
 * Receives MAX banner ad events for one Banner. Each event is logged through Banner.logEvent with
 * the network and placement details. On load success or failure it updates the banner's state and
 * releases its load listener, and on display it re-applies the banner's auto-refresh rule.
 */
package com.sv.mediation.adapters.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.sv.entity.AdLogParams;

/**
 * Package-private. Each instance serves exactly one Banner and the placement string given when it
 * was created.
 */
class BannerAdListener implements MaxAdViewAdListener {

    /**
     * Used only in the load-failure log. The other events log the placement reported by the MaxAd.
     */
    public final String placement;
    public final Banner banner;

    public BannerAdListener(Banner banner, String placementInner) {
        this.banner=banner;
        this.placement=placementInner;
    }
    @Override
    public void onAdLoaded(MaxAd ad) {
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.networkName = ad.getNetworkName();
        adLogParams.placement = ad.getPlacement();
        // takeLoadSeconds is called for both a fill and a failure, before any banner state
        // changes.
        adLogParams.loadSeconds = Banner.takeLoadSeconds(banner);
        adLogParams.adUnitId = banner.adUnitId;
        adLogParams.networkPlacement = ad.getNetworkPlacement();
        Banner.logEvent("adFill", adLogParams);
        // Fill time, loaded flag, revenue and network name are all set before the load listener
        // runs, so the listener reads the new values.
        banner.loadedTimeMillis = System.currentTimeMillis();
        banner.loaded = true;
        banner.revenue = ad.getRevenue();
        banner.adSource = ad.getNetworkName();
        if (banner.loadListener != null) {
            banner.loadListener.onLoadFinished();
        }
    }

    /**
     * A failure leaves loaded, loadedTimeMillis, revenue and adSource untouched, so a banner that
     * filled earlier keeps those values.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.loadSeconds = Banner.takeLoadSeconds(banner);
        adLogParams.placement = placement;
        adLogParams.errorCode = error.getCode();
        adLogParams.errorMessage = error.getMessage();
        adLogParams.adUnitId = banner.adUnitId;
        Banner.logEvent("adLoadFailed", adLogParams);
        // The load listener hears a fill and a failure the same way, with no success flag, so it
        // has to read the banner's state to tell them apart.
        if (banner.loadListener != null) {
            banner.loadListener.onLoadFinished();
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.networkName = ad.getNetworkName();
        adLogParams.placement = ad.getPlacement();
        adLogParams.adUnitId = banner.adUnitId;
        adLogParams.networkPlacement = ad.getNetworkPlacement();
        Banner.logEvent("adShow", adLogParams);
        // Runs after every logged display, so the auto-refresh rule is applied again each time the
        // banner is shown.
        banner.updateAutoRefresh();
    }

    /**
     * Display failures are not logged and do not change banner state.
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    /**
     * A click is only logged and does not change banner state.
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.networkName = ad.getNetworkName();
        adLogParams.placement = ad.getPlacement();
        adLogParams.adUnitId = banner.adUnitId;
        adLogParams.networkPlacement = ad.getNetworkPlacement();
        Banner.logEvent("adClick", adLogParams);
    }

    /**
     * Hide, collapse and expand events are ignored.
     */
    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }
}
