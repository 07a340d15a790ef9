/*
 * Logs each paid impression of a MAX interstitial as an adRevenue event in USD, using the format
 * from the owning Interstitial. The amount is also passed to RevenueUtils for tracking and for the
 * per-auid highest value, which loadAd sends as an extra parameter on later requests.
 */
package com.sv.mediation.adapters.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.sv.entity.AdLogParams;
import com.sv.utils.RevenueUtils;

class InterstitialRevenueListener implements MaxAdRevenueListener {
    public final Interstitial interstitial;
    public InterstitialRevenueListener(Interstitial interstitial){
        this.interstitial=interstitial;
    }
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.networkName = ad.getNetworkName();
        adLogParams.placement = ad.getPlacement();
        adLogParams.adUnitId = interstitial.adUnitId;
        // Both value and revenue carry the same MAX amount.
        adLogParams.value = adLogParams.revenue = ad.getRevenue();
        adLogParams.currency = "USD";
        adLogParams.networkPlacement = ad.getNetworkPlacement();
        interstitial.logEvent("adRevenue", adLogParams);
        RevenueUtils.trackRevenue(ad.getRevenue());
        RevenueUtils.saveHighestRevenue(ad.getRevenue(), interstitial.auid, "Max");
    }
}
