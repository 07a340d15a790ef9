/*
 * Logs each paid impression of a MAX banner as an adRevenue event in USD. The same amount is also
 * passed to RevenueUtils for tracking and for the per-auid highest value, which loadBanner later
 * sends as an extra parameter.
 */
package com.sv.mediation.adapters.max;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.sv.entity.AdLogParams;
import com.sv.utils.RevenueUtils;

class BannerRevenueListener implements MaxAdRevenueListener {

    public final Banner banner;
    public BannerRevenueListener (Banner banner){
        this.banner=banner;
    }
    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.networkName = ad.getNetworkName();
        adLogParams.placement = ad.getPlacement();
        adLogParams.adUnitId = banner.adUnitId;
        // Both value and revenue carry the same MAX amount.
        adLogParams.value = adLogParams.revenue = ad.getRevenue();
        adLogParams.currency = "USD";
        adLogParams.networkPlacement = ad.getNetworkPlacement();
        Banner.logEvent("adRevenue", adLogParams);
        RevenueUtils.trackRevenue(ad.getRevenue());
        RevenueUtils.saveHighestRevenue(ad.getRevenue(), banner.auid, "Max");
    }
}
