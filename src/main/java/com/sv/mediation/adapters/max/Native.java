/*
 * Loads one native ad at a time through the AppLovin MAX native loader, keeps it until show
 * renders it into the caller's FrameLayout, then drops both ad and loader and starts the next
 * load. load waits for Init.initialized before calling loadAd. The loading flag marks a request in
 * flight, and the loader's listener clears it when the ad fills or fails. The listener also
 * records revenue, network and fill time and reports the result to loadListener. Every stage logs
 * an event through logEvent, tagged with the Max mediation and the format derived from adType.
 */
package com.sv.mediation.adapters.max;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.sv.base.BaseNative;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.mediation.adapters.admob.LoadResultObserver;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.InBackMoitor;
import com.sv.utils.RevenueUtils;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Also observes the current activity's lifecycle, but only so it can unregister itself when that
 * activity is destroyed.
 */
public class Native implements BaseNative, LifecycleEventObserver {
    
    public final String adUnitId;
    public MaxNativeAdLoader adLoader;
    public MaxAd ad;
    public BaseNative.NativeLoadListener loadListener;
    /**
     * Set just before a request goes out and cleared in the fill and failure callbacks; while set,
     * loadAd refuses and reports false.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Starts at construction time, so isExpired measures from creation until the first fill
     * updates it.
     */
    public long loadedTime = System.currentTimeMillis();
    public long loadStartTime = System.currentTimeMillis();
    public double revenue;
    public String adSource = "";
    public final int adType;
    /**
     * Chosen again on every show from the map, or from the default layout.
     */
    public int layoutId;
    public String placement;
    public BaseNative.NativeListener nativeListener;
    public String auid = "";
    
    public Native(String adUnitId, int adType) {
        this.adUnitId = adUnitId;
        this.adType = adType;
    }
    
    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }
    
    /**
     * force only skips the pause check; the enablement, SDK and in-flight checks still apply and
     * report false to loadListener.
     */
    public final void loadAd(boolean force) {
        if (!force && Config.isLoadPaused()) {
            return;
        }
        if (!LoadConfig.isEnabled(adUnitId, false) || Init.sdk == null || loading.get()) {
            if (loadListener != null) {
                loadListener.onLoaded(false);
            }
            return;
        }
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adUnit = adUnitId;
        logEvent("adLoad", builder);
        revenue = 0;
        loadStartTime = System.currentTimeMillis();
        // The loader and its listener are built only when none exists, and show nulls the loader
        // after each show, so the next load starts with a new one.
        if (adLoader == null) {
            adLoader = new MaxNativeAdLoader(adUnitId, Init.sdk, SdkHelper.context);
            adLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd maxAd) {
                    super.onNativeAdLoaded(nativeAdView, maxAd);
                    
                    loadedTime = System.currentTimeMillis();
                    revenue = maxAd.getRevenue();
                    adSource = maxAd.getNetworkName();
                    
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.network = maxAd.getNetworkName();
                    // Integer division gives whole seconds, e.g. a fill after 2500 ms logs 2.
                    builder.fillTime = (System.currentTimeMillis() - loadStartTime) / 1000;
                    builder.adUnit = adUnitId;
                    builder.subAdUnit = maxAd.getNetworkPlacement();
                    logEvent("adFill", builder);
                    // At this point ad still holds the previous ad, possibly null, so the loader
                    // releases it before the new one takes its place.
                    destroyAd();
                    ad = maxAd;
                    loading.set(false);
                    if (loadListener != null) {
                        loadListener.onLoaded(true);
                    }
                }
                
                @Override
                public void onNativeAdLoadFailed(String s, MaxError maxError) {
                    super.onNativeAdLoadFailed(s, maxError);
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.fillTime = (System.currentTimeMillis() - loadStartTime) / 1000;
                    builder.errorCode = maxError.getCode();
                    builder.errorMessage = maxError.getMessage();
                    builder.adUnit = adUnitId;
                    logEvent("adLoadFailed", builder);
                    
                    loading.set(false);
                    if (loadListener != null) {
                        loadListener.onLoaded(false);
                    }
                }
                
                @Override
                public void onNativeAdClicked(MaxAd maxAd) {
                    super.onNativeAdClicked(maxAd);
                    
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.network = maxAd.getNetworkName();
                    builder.placement = maxAd.getPlacement();
                    builder.adUnit = adUnitId;
                    builder.subAdUnit = maxAd.getNetworkPlacement();
                    logEvent("adClick", builder);
                }
            });
        }
        loading.set(true);
        // Sends the highest revenue saved for auid as an extra request parameter; show's revenue
        // listener is where that value is saved.
        if (Config.isFloorPriceEnabled()) {
            adLoader.setExtraParameter("jC7Fp", RevenueUtils.getHighestRevenue(auid).toString());
        }
        adLoader.loadAd();
    }
    
    public final void logEvent(String type, AdLogParams.Builder builder) {
        builder.mediation = "Max";
        AdType adType1 = AdType.fromValue(adType);
        builder.adType = adType1.typeId;
        builder.adFormat = adType1.typeName;
        AdSdkEventUtils.logEvent(builder.build().toParams(), type);
    }
    
    /**
     * Does nothing without a loader; the current ad may be null.
     */
    public void destroyAd() {
        if (adLoader != null) {
            adLoader.destroy(ad);
        }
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
    public boolean isExpired() {
        // Elapsed milliseconds since the last fill compared with the configured limit, e.g. a
        // limit of 3600000 and a fill two hours ago gives true.
        return System.currentTimeMillis() - loadedTime > Config.getExpireTime();
    }
    
    @Override
    public boolean isReady() {
        return ad != null;
    }
    
    @Override
    public void load(BaseNative.NativeLoadListener listener) {
        loadListener = listener;
        if (Boolean.TRUE.equals(Init.initialized.getValue())) {
            loadAd(true);
        } else {
            Activity activity = InBackMoitor.getCurrentActivity();
            if (activity instanceof ComponentActivity) {
                Init.initialized.observe((ComponentActivity) activity, new LoadResultObserver(this, 6));
            } else {
                Init.initialized.observeForever(new LoadResultObserver(this, 6));
            }
        }
    }
    
    @Override
    public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
        // Unregisters only when a ComponentActivity owner is destroyed, so this object stops
        // observing an activity that is gone.
        if (event == Lifecycle.Event.ON_DESTROY && lifecycleOwner instanceof ComponentActivity) {
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
    
    @Override
    public void show(Map<Integer, Integer> map, String placement, Boolean enabled, FrameLayout container, BaseNative.NativeListener listener) {
        Activity activity = InBackMoitor.getCurrentActivity();
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity) activity).getLifecycle().addObserver(this);
        }
        // Key 2 of the map carries the layout to inflate; without it the default layout is used.
        Integer templateId = map.get(2);
        if (templateId == null) {
            layoutId = ResourceIds.layout.layout_native_ad_content_2;
        } else {
            layoutId = templateId;
        }
        nativeListener = listener;
        this.placement = placement;
        
        // A refused show hides the container and reports false but keeps the loaded ad for a later
        // show.
        if (!LoadConfig.isEnabled(adUnitId, false) || !Config.isAdEnabled(this.placement, enabled)) {
            container.setVisibility(View.GONE);
            if (nativeListener != null) {
                nativeListener.onShowResult(false);
                nativeListener = null;
            }
            return;
        }
        
        // Captured so the revenue callback logs this show's placement even if a later show
        // overwrites the field.
        String currentPlacement = this.placement;
        
        if (adLoader != null) {
            // Attached on each show and replaces any earlier revenue listener; besides logging, it
            // saves the highest revenue for auid, which loadAd later sends as the floor parameter.
            adLoader.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(MaxAd ad) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.network = ad.getNetworkName();
                    builder.placement = currentPlacement;
                    builder.adUnit = adUnitId;
                    builder.revenue = builder.valueUsd = ad.getRevenue();
                    builder.currency = "USD";
                    builder.subAdUnit = ad.getNetworkPlacement();
                    logEvent("adRevenue", builder);
                    RevenueUtils.trackRevenue(ad.getRevenue());
                    String auid = Native.this.auid;
                    RevenueUtils.saveHighestRevenue(ad.getRevenue(), auid, "Max");
                }
            });
        }
        boolean rendered = false;
        if (ad != null && adLoader != null) {
            // The binder maps the layout's view ids onto the ad's title, body, advertiser, icon,
            // media, options and call-to-action parts.
            MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(layoutId)
                    .setTitleTextViewId(ResourceIds.id.ad_headline)
                    .setBodyTextViewId(ResourceIds.id.ad_body)
                    .setAdvertiserTextViewId(ResourceIds.id.ad_advertiser)
                    .setIconImageViewId(ResourceIds.id.ad_app_icon)
                    .setMediaContentViewGroupId(ResourceIds.id.media_view)
                    .setOptionsContentViewGroupId(ResourceIds.id.ad_options_view)
                    .setCallToActionButtonId(ResourceIds.id.ad_call_to_action)
                    .build();
            MaxNativeAdView adView = new MaxNativeAdView(binder, SdkHelper.context);
            adLoader.render(adView, ad);
            rendered = true;
            // The container may still be hidden from an earlier refused show.
            if (container.getVisibility() == View.GONE) {
                container.setVisibility(View.VISIBLE);
            }
            // Clears earlier children so the container holds only the newly rendered ad view.
            container.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            container.addView(adView, layoutParams);
            // The shown ad is released when the activity it is shown in is destroyed.
            if (activity instanceof ComponentActivity) {
                final MaxNativeAdLoader shownLoader = adLoader;
                final MaxAd shownAd = ad;
                ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            shownLoader.destroy(shownAd);
                        }
                    }
                });
            }
            AdLogParams.Builder builder = new AdLogParams.Builder();
            builder.network = ad.getNetworkName();
            builder.placement = currentPlacement;
            builder.adUnit = adUnitId;
            logEvent("adShow", builder);
        }
        // Reached whenever the enablement and placement checks passed.
        if (nativeListener != null) {
            nativeListener.onShowResult(rendered);
            nativeListener = null;
        }
        // The shown ad is consumed; drop the loader and start loading the next one, unless nothing
        // was shown and a load is still in flight on the current loader
        if (rendered || !loading.get()) {
            ad = null;
            adLoader = null;
            adSource = "";
            // With a null listener the next fill or failure is reported to no one, and because
            // adLoader is now null, loadAd builds a fresh loader.
            load(null);
        }
    }
}
