/*
 * Wraps a single AppLovin MAX banner for the SDK's BaseBanner contract. load records the listener
 * and placement, then waits on Init.initialized before loadBanner creates a MaxAdView sized to
 * screen width. BannerAdListener and BannerRevenueListener receive the ad callbacks and write back
 * loaded, revenue, adSource and the timing fields. Auto-refresh is kept off until the banner has
 * been shown and its activity is not stopped, and lifecycle events from the current activity
 * toggle that state.
 */
package com.sv.mediation.adapters.max;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.ads.MaxAdView;
import com.sv.base.BaseBanner;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.PackageUtils;
import com.sv.utils.RevenueUtils;

public class Banner implements BaseBanner, LifecycleEventObserver {

    public final String adUnitId;
    public boolean loaded = false;
    public String placement = "";

    public MaxAdView adView;
    public double revenue;

    /**
     * Starts at construction time and is reset when a fill arrives, so isExpired measures age from
     * the last fill.
     */
    public long loadedTimeMillis = System.currentTimeMillis();
    //lifecycle
    public boolean stopped = false;
    /**
     * Set by show and cleared by loadBanner and destroy; together with stopped it decides whether
     * auto-refresh runs.
     */
    public boolean shown = false;
    public BannerLoadListener loadListener;
    public String auid = "";
    private BannerVisibilityObserver foreverObserver;

    public Banner(@NonNull String adUnitId, boolean isMrec) {
        this.adUnitId = adUnitId;
    }

    /**
     * When waitEnable is true the Config.isLoadPaused check is skipped. Every early exit other than
     * that one still calls onLoadFinished, so a waiting caller is released even though no request
     * was made.
     */
    public final void loadBanner(Boolean pref, boolean waitEnable) {
        if (!waitEnable) {
            if (Config.isLoadPaused()) {
                return;
            }
        }
        final String placementInner = this.placement;
        final String adUnitIdInner = adUnitId;
        if (!LoadConfig.isEnabled(adUnitIdInner, false) || !Config.isAdEnabled(placementInner, pref) || Init.sdk == null) {
            if (loadListener != null) {
                loadListener.onLoadFinished();
            }
            return;
        }
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.placement = placementInner;
        adLogParams.adUnitId = adUnitIdInner;
        logEvent("adLoad", adLogParams);
        // These are reset before each request so takeLoadSeconds and getRevenue reflect only this
        // load.
        revenue = 0;
        requestTimeMillis = System.currentTimeMillis();
        if (adView != null && adView.getParent() == null) adView.destroy();
        adView = new MaxAdView(adUnitIdInner, Init.sdk, SdkHelper.context);
        adView.setPlacement(placementInner);
        int width = SdkHelper.context.getResources().getDisplayMetrics().widthPixels;
        // Uses the 6.4:1 banner ratio, for example 1080 px wide gives 168 px high.
        int height = (int) (width / 6.4f);
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        adView.setListener(new BannerAdListener(this, placementInner));
        adView.setRevenueListener(new BannerRevenueListener(this));
        // Stays false until BannerAdListener.onAdLoaded, so isReady is false for the whole request.
        loaded = false;
        adSource = "";
        if (Config.isFloorPriceEnabled()) {
            adView.setExtraParameter("jC7Fp", RevenueUtils.getHighestRevenue(auid).toString());
        }
        shown = false;
        adView.loadAd();
        // Refresh is stopped straight after requesting; updateAutoRefresh starts it only once the
        // banner is shown and not stopped.
        adView.stopAutoRefresh();
    }

    @Override
    public boolean isExpired() {
        // True once more than Config.getExpireTime has passed since the last fill.
        return System.currentTimeMillis() - loadedTimeMillis > Config.getExpireTime();
    }


    @Override
    public void destroy() {
        shown = false;
        if (foreverObserver != null) {
            Init.initialized.removeObserver(foreverObserver);
            foreverObserver = null;
        }
        if (adView != null) {
            adView.setListener(null);
            adView.setRevenueListener(null);
            adView.destroy();
            adView = null;
        }
    }


    @Override
    public boolean isReady() {
        return loaded && adView != null;
    }


    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    @Override
    public void show(FrameLayout bannerContainer) {
        if (bannerContainer != null) {
            shown = true;
            if (bannerContainer.getVisibility() == View.GONE || bannerContainer.getVisibility() == View.INVISIBLE) {
                bannerContainer.setVisibility(View.VISIBLE);
            }
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView);
            updateAutoRefresh();
        }
    }

    /**
     * Runs refresh only while shown and not stopped, and does nothing after destroy has cleared
     * adView.
     */
    public final void updateAutoRefresh() {
        if (adView == null) {
            return;
        }
        String msg = "Banner refresh isStop:" + stopped + " isShow: " + shown;
        if (PackageUtils.isDebuggable(SdkHelper.context)) {
            Log.d("sv-adsdk-adapter", msg);
        }
        if (!stopped && shown) {
            adView.startAutoRefresh();
        } else {
            adView.stopAutoRefresh();
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
        } else if (event == Lifecycle.Event.ON_STOP) {
            stopped = true;
        } else if (event == Lifecycle.Event.ON_RESUME) {
            stopped = false;
        }
        updateAutoRefresh();
    }


    public long requestTimeMillis = System.currentTimeMillis();
    public String adSource = "";

    public static void logEvent(String event, AdLogParams.Builder adLogParams) {
        adLogParams.platform = "Max";
        adLogParams.adFormat = "Banner";
        adLogParams.adTypeId = 1;
        AdSdkEventUtils.logEvent(adLogParams.build().toParams(), event);
    }

    /**
     * Reports whole seconds since the request, rounded down but at least 1, and zeroes
     * requestTimeMillis so a second call returns 0. For example, 2500 ms gives 2 and 400 ms gives
     * 1.
     */
    public static Long takeLoadSeconds(Banner banner) {
        if (banner.requestTimeMillis != 0) {
            long seconds = (System.currentTimeMillis() - banner.requestTimeMillis) / 1000;
            if (seconds == 0) {
                seconds = 1;
            }
            banner.requestTimeMillis = 0;
            return seconds;
        }
        return 0L;
    }

    @Override
    public String getAdSource() {
        return adSource;
    }


    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public void load(String placement, Boolean pref, BannerLoadListener listener) {
        this.loadListener = listener;
        this.placement = placement;
        Activity activity = SdkHelper.inBackMonitor.getCurrentActivity();
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }
        Activity currentActivity = SdkHelper.inBackMonitor.getCurrentActivity();
        if (foreverObserver != null) {
            Init.initialized.removeObserver(foreverObserver);
            foreverObserver = null;
        }
        if (!(currentActivity instanceof ComponentActivity)) {
            foreverObserver = new BannerVisibilityObserver(this, pref, 0);
            Init.initialized.observeForever(foreverObserver);
        } else {
            Init.initialized.observe((ComponentActivity) currentActivity, new BannerVisibilityObserver(this, pref, 1));
        }

    }
}
