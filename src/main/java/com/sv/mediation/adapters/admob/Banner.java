/*
 * Adapts an AdMob banner to the SDK's BaseBanner contract. load records the listener and
 * placement, then calls loadAd at once when Init.initialized holds Boolean.TRUE, or defers it
 * until then. loadAd applies the config and limit gates, builds a fresh AdView with paid-event and
 * ad listeners, and starts the request. The listeners log each stage through logEvent and feed
 * revenue and click or show counts to shared helpers. The loaded, revenue, loadStartTime and
 * adView fields are shared with isReady, show and consumeLoadDuration, so show only has something
 * to display after a fill.
 */
package com.sv.mediation.adapters.admob;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.sv.base.BaseBanner;
import com.sv.base.plat.BaseAdmobAd;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.entity.AdValue;
import com.sv.mediation.adapters.admob.utils.AdmobLimitUtils;
import com.sv.mediation.adapters.admob.utils.AdmobRevenueUtils;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.AdmobAdValueMediationUtils;
import com.sv.utils.AdmobAdValueUtils;
import com.sv.utils.InBackMoitor;
import com.sv.utils.RevenueUtils;

public class Banner implements BaseBanner, LifecycleEventObserver, BaseAdmobAd {
    public final String adUnitId;
    public final Boolean collapsible;
    public AdView adView;
    /**
     * False while a request is pending or refused; only onAdLoaded sets it true, and isReady also
     * needs a live adView.
     */
    public boolean loaded = false;
    /**
     * Starts at construction time, so isExpired measures from construction until the first fill
     * and from the latest fill after that.
     */
    public long lastLoadTime = System.currentTimeMillis();
    /**
     * Reset to 0 by every loadAd; otherwise only setRevenue assigns it, and onAdLoaded logs it as
     * fillRevenue.
     */
    public double revenue;
    public long loadStartTime = System.currentTimeMillis();
    public BannerLoadListener loadListener;
    public String placement = "";
    public String auid = "";

    public Banner(@NonNull String adUnitId, boolean collapsible) {
        this.adUnitId = adUnitId;
        this.collapsible = collapsible;
    }

    @Override
    public void load(String placement, Boolean privacy, BannerLoadListener l) {
        loadListener = l;
        this.placement = placement;

        // Only a ComponentActivity has a getLifecycle to pass this LifecycleEventObserver to; any
        // other current activity skips the step.
        Activity activity = InBackMoitor.getCurrentActivity();
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }

        // Every path here calls loadAd with ready set to true, so the Config.isLoadPaused check
        // in loadAd never applies to loads started by this method.
        if (Boolean.TRUE.equals(Init.initialized.getValue())) {
            loadAd(privacy, true);
        } else {
            // observe initialized
            Activity currentActivity = InBackMoitor.getCurrentActivity();
            // With a ComponentActivity the deferred load is tied to that activity through observe;
            // otherwise it is observed forever. Both load on every value they receive; the forever
            // observer removes itself once TRUE arrives.
            if (currentActivity instanceof ComponentActivity activity2) {
                Init.initialized.observe(activity2, __ -> {
                    loadAd(privacy, true);
                });
            } else {
                Init.initialized.observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        if (Boolean.TRUE.equals(value)) Init.initialized.removeObserver(this);
                        loadAd(privacy, true);
                    }
                });
            }
        }
    }

    /**
     * Passing ready as false lets Config.isLoadPaused cancel the load silently, without
     * notifying loadListener.
     */
    public final void loadAd(Boolean privacy, boolean ready) {
        if (!ready) {
            if (Config.isLoadPaused()) {
                return;
            }
        }
        String unitId = adUnitId;
        String placement = this.placement;
        // not load ad if not allow to load (depend limit or config)
        if (!LoadConfig.isEnabled(unitId, false)
                || !Config.isAdEnabled(placement, privacy)
                || isLimit()
        ) {
            // A refused load still calls onLoadFinished, so the caller is not left waiting; loaded
            // keeps whatever value it had.
            if (loadListener != null) loadListener.onLoadFinished();
            return;
        }

        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.placement = placement;
        builder.adUnitId = unitId;
        logEvent("adLoad", builder);

        // Both are reset per request: revenue so an earlier fill's value is not reported for this
        // one, and loadStartTime so consumeLoadDuration times only this request.
        this.revenue = 0D;
        loadStartTime = System.currentTimeMillis();

        if (adView != null && adView.getParent() == null) adView.destroy();
        adView = new AdView(SdkHelper.context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        adView.setOnPaidEventListener(adValue -> {
            // Micros convert to dollars by dividing by one million, e.g. 2500 micros gives 0.0025
            // USD; the same amount is logged, tracked, compared as highest revenue under the
            // current auid, and recorded per ad unit for getLastRevenue.
            double revenue = adValue.getValueMicros() / 1e6;
            // log ad revenue
            AdLogParams.Builder builder1 = new AdLogParams.Builder();
            builder1.placement = placement;
            builder1.adSource = getAdSource();
            builder1.revenue = revenue;
            builder1.value = revenue;
            builder1.currency = "USD";
            builder1.adUnitId = adUnitId;
            logEvent("adRevenue", builder1);

            RevenueUtils.trackRevenue(revenue);
            RevenueUtils.saveHighestRevenue(revenue, auid, "AdMob");
            AdmobRevenueUtils.recordRevenue(revenue, adUnitId);
        });
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();

                // Clicks and impressions are counted through AdmobLimitUtils, the same helper that
                // isLimit consults before loads and shows.
                AdmobLimitUtils.recordClick(AdType.BANNER);
                //Log click
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                builder.placement = placement;
                builder.adUnitId = adUnitId;
                logEvent("adClick", builder);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);

                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                // consumeLoadDuration also zeroes loadStartTime, so once a request's duration has
                // been consumed, later failure or fill callbacks log 0.
                builder.loadDuration = consumeLoadDuration(Banner.this);
                builder.placement = placement;
                builder.errorCode = adError.getCode();
                builder.errorMessage = adError.getMessage();
                builder.adUnitId = adUnitId;
                logEvent("adLoadFailed", builder);

                // Failure and fill both end in onLoadFinished, so the listener hears about a
                // request whatever its outcome.
                if (loadListener != null) loadListener.onLoadFinished();
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();

                AdmobLimitUtils.recordShow(AdType.BANNER);

                // Log impression event
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                builder.placement = placement;
                builder.adUnitId = adUnitId;
                logEvent("adShow", builder);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // update load time
                lastLoadTime = System.currentTimeMillis();
                //Log event
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                builder.placement = placement;
                // This revenue is the Banner field, which is 0 after loadAd unless setRevenue ran
                // before the fill.
                builder.fillRevenue = revenue;
                builder.loadDuration = consumeLoadDuration(Banner.this);
                builder.adUnitId = adUnitId;
                logEvent("adFill", builder);

                loaded = true;
                if (loadListener != null) loadListener.onLoadFinished();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdSwipeGestureClicked() {
                super.onAdSwipeGestureClicked();
            }
        });

        // Cleared only after the new AdView and listeners are in place and before the request
        // starts, so isReady stays false until this request fills.
        loaded = false;
        // Create an ad request.
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        if (collapsible) {
            Bundle extras = new Bundle();
            extras.putString("collapsible", "bottom");
            adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
        }
        AdRequest adRequest = adRequestBuilder.build();
// Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    @Override
    public boolean isReady() {
        return loaded && adView != null;
    }

    @Override
    public void setRevenue(double r) {
        this.revenue = r;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public String getAdSource() {
        String adSource = null;
        try {
            // Any failure in the chain, such as adView still being null before loadAd or no loaded
            // adapter response yet, is caught and yields null.
            adSource = adView.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adSource;
    }

    @Override
    public void show(FrameLayout container) {
        // A limited banner is not shown and nothing is reported; a null container is ignored too,
        // while a hidden one is made visible before its old views are replaced by adView.
        if (isLimit()) return;
        if (container != null) {
            if (container.getVisibility() == View.GONE || container.getVisibility() == View.INVISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            container.removeAllViews();
            if (adView != null && adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView);
        }
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        switch (event) {
            case ON_DESTROY:
                destroy();
                break;
        }
    }

    @Override
    public boolean isExpired() {
        // Example: with an expire duration of 3600000 ms, a banner last filled 3601000 ms ago
        // counts as expired.
        return System.currentTimeMillis() - lastLoadTime > Config.getExpireTime();
    }

    @Override
    public boolean isLimit() {
        return AdmobLimitUtils.isLimit(AdType.BANNER);
    }

    @Override
    public double getLastRevenue() {
        return AdmobRevenueUtils.getLastRevenue(adUnitId);
    }

    @Override
    public double getCrackRevenue(int type) {
        // Types 1 and 5 pick one of two lookup helpers and any other type returns 0; a missing or
        // non-positive value, or any exception, also gives 0, while e.g. 1200 micros gives 0.0012.
        double revenue = 0D;
        try {
            AdValue adValue = null;
            if (type == 1) {
                adValue = AdmobAdValueUtils.findAdValue(this.adView);
            }
            else if (type == 5) {
                adValue = AdmobAdValueMediationUtils.findAdValue(this.adView, this.adUnitId);
            }
            if (adValue != null && adValue.valueMicros > 0) {
                revenue = adValue.valueMicros / 1e6D;   // micro -> usd
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return revenue;
    }

    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    /**
     * Returns whole seconds since loadStartTime, truncated, with 0 raised to 1 so a fast load is
     * not logged as 0: 450 ms gives 1, 2700 ms gives 2. A consumed start time of 0 returns 0.
     */
    public static Long consumeLoadDuration(Banner ad) {
        Long duration = 0L;
        if (ad.loadStartTime != 0) {
            duration = (System.currentTimeMillis() - ad.loadStartTime) / 1000;
            if (duration == 0) duration = 1L;
            ad.loadStartTime = 0;
        }
        return duration;
    }

    /**
     * Overwrites the platform and ad type fields on every builder, so callers fill only
     * event-specific fields; adTypeId is always 1 for banners.
     */
    public static void logEvent(String action, AdLogParams.Builder builder) {
        builder.platform = "AdMob";
        builder.adTypeName = "Banner";
        builder.adTypeId = 1;
        AdSdkEventUtils.logEvent(builder.build().toParams(), action);
    }
}
