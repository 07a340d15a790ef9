/*
 * Wraps a single AdMob native ad slot. It requests ads through one reused AdLoader, holds at most
 * one loaded NativeAd, renders that ad into a caller's container, and logs every stage through
 * logEvent: load, fill, failure, impression, click and paid revenue. load hands off to loadAd once
 * SDK initialization reports ready, and otherwise registers an InitObserver. loadAd's callbacks
 * set nativeAd, adSource and the loading flag, which show and isReady read. show consumes the held
 * ad: after binding it into an inflated NativeAdView, it drops the reference and immediately
 * starts the next load with no listener.
 */
package com.sv.mediation.adapters.admob;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sv.base.BaseNative;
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

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Besides the BaseNative contract, the instance is handed to the current activity's lifecycle in
 * show and reacts to that lifecycle's ON_DESTROY in onStateChanged.
 */
public class Native implements BaseNative, LifecycleEventObserver, BaseAdmobAd {
    /**
     * The only loaded ad held; non-null is exactly what isReady reports. It is set by the fill
     * callback and cleared by show and destroyAd.
     */
    public NativeAd nativeAd;

    public final String adUnitId;
    public final int adType;

    /**
     * Starts at construction time, so isExpired measures from construction until the first fill
     * replaces it.
     */
    public long loadedTime =System.currentTimeMillis();
    /**
     * Reset at each request; the fill and failure logs derive loadDuration from it.
     */
    public long requestTime = System.currentTimeMillis();
    public AdLoader adLoader;
    /**
     * True from just before a request until its fill or failure callback; while it is true, loadAd
     * rejects new requests.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Reset to 0 on every request and overwritten by setRevenue; its value at fill time is logged
     * as presetRevenue.
     */
    public double revenue;
    public String placement;
    public BaseNative.NativeListener listener;
    /**
     * Whichever listener load stored last. The fill and failure callbacks read it when they fire,
     * so an in-flight request reports to it. The reload started by show stores null here.
     */
    public BaseNative.NativeLoadListener loadListener;
    public int layoutId;
    public String adSource;
    /**
     * Passed with every paid revenue value to RevenueUtils.saveHighestRevenue.
     */
    public String auid = "";

    public Native(String adUnitId, int adType) {
        this.adUnitId = adUnitId;
        this.adType = adType;
    }

    /**
     * loadAlways bypasses only the pause check. A paused load returns with no callback, while a
     * disabled unit, an in-flight request or a reached limit reports false at once.
     */
    public final void loadAd(boolean loadAlways) {
        if (!loadAlways && Config.isLoadPaused()) {
            return;
        } else if (!LoadConfig.isEnabled(adUnitId, false) || loading.get() || isLimit()) {
            if (loadListener != null) {
                loadListener.onLoaded(false);
            }
            return;
        }
        AdLogParams.Builder params = new AdLogParams.Builder();
        params.adUnitId = adUnitId;
        logEvent("adLoad", params);
        requestTime = System.currentTimeMillis();
        // Clears any revenue preset from the previous ad so this request's fill log starts from 0
        // unless setRevenue runs first.
        revenue = 0;
        // The loader and its listeners are built once and reused for every later request. Because
        // they refer to Native.this, fields such as placement and loadListener are read when each
        // callback fires, not when the loader was built.
        if (adLoader == null) {
            adLoader = new AdLoader.Builder(SdkHelper.context, adUnitId)
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            loadedTime = System.currentTimeMillis();
                            Native.this.nativeAd = nativeAd;
                            // Cleared before the listener is notified so the listener can start
                            // another load from inside its callback.
                            loading.set(false);
                            // Cached once per fill so later click, impression and revenue logs
                            // reuse the same source name.
                            adSource =getAdSource();
                            AdLogParams.Builder params = new AdLogParams.Builder();
                            params.adSource =adSource;
                            // Whole seconds by integer division: a fill 2999 ms after the request
                            // logs 2, and 3000 ms logs 3.
                            params.loadDuration = (System.currentTimeMillis() - requestTime) / 1000;
                            params.presetRevenue = revenue;
                            params.adUnitId = adUnitId;
                            logEvent("adFill", params);
                            if (loadListener != null) {
                                loadListener.onLoaded(true);
                            }
                        }

                    })
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                            // Clicks count toward the shared native limit that isLimit checks
                            // before loading and showing.
                            AdmobLimitUtils.recordClick(AdType.NATIVE);
                            AdLogParams.Builder params = new AdLogParams.Builder();
                            params.adSource = adSource;
                            params.placement = placement;
                            params.adUnitId = adUnitId;
                            logEvent("adClick", params);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                            AdLogParams.Builder params = new AdLogParams.Builder();
                            params.loadDuration = (System.currentTimeMillis() - requestTime) / 1000;
                            params.errorCode = loadAdError.getCode();
                            params.errorMessage = loadAdError.getMessage();
                            params.adUnitId = adUnitId;
                            logEvent("adLoadFailed", params);
                            // Cleared before notifying, as on fill, so a retry from the listener
                            // is not rejected as in flight.
                            loading.set(false);
                            if (loadListener != null) {
                                loadListener.onLoaded(false);
                            }
                        }

                        @Override
                        public void onAdImpression() {
                            super.onAdImpression();
                            // The adShow event is logged here at the SDK's impression, not in
                            // show, and the impression counts toward the shared native limit.
                            AdmobLimitUtils.recordShow(AdType.NATIVE);
                            AdLogParams.Builder params = new AdLogParams.Builder();
                            params.adSource = adSource;
                            params.placement = placement;
                            params.adUnitId = adUnitId;
                            logEvent("adShow", params);
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }

                        @Override
                        public void onAdSwipeGestureClicked() {
                            super.onAdSwipeGestureClicked();
                        }
                    })
                    .withNativeAdOptions(new NativeAdOptions.Builder().build())
                    .build();
        }
        loading.set(true);
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public final void logEvent(String event, AdLogParams.Builder params) {
        params.platform = "AdMob";
        // Maps the int adType to AdType for category and format; together with the fixed platform,
        // every event carries these fields whatever the caller set.
        AdType adType = AdType.fromValue(this.adType);
        params.adCategory = adType.typeName;
        params.adFormat = adType.typeName;
        AdSdkEventUtils.logEvent(params.build().toParams(), event);
    }

    /**
     * Releases and forgets the held ad; does nothing when none is held.
     */
    public void destroyAd() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    @Override
    public String getAdSource() {
        String adSource=null;
        try {
            adSource= nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        }catch (Exception e){
            e.printStackTrace();
        }

        return adSource;
    }

    @Override
    public double getCrackRevenue(int precisionType) {
        AdValue adValue;
        double crackRevenue = 0;
        try {
                // Type 1 and type 5 choose between two lookups, and the second one is also keyed
                // by the ad unit. Any other type, a missing value or a non-positive value returns
                // 0.
                if(precisionType==1){
                    adValue= AdmobAdValueUtils.findAdValue(nativeAd);
                } else if (precisionType==5) {
                    adValue= AdmobAdValueMediationUtils.findAdValue(nativeAd,adUnitId);
                }else {
                    adValue=null;
                }
                if(adValue!=null&&adValue.valueMicros>0){
                    // Micros to currency units: 2500000 micros gives 2.5.
                    crackRevenue=(1.0*adValue.valueMicros)/1000000;
                }
        }catch (Exception e){
            e.printStackTrace();
        }
        return crackRevenue;
    }

    @Override
    public double getLastRevenue() {
        // Reads what onPaidEvent recorded for this ad unit through
        // AdmobRevenueUtils.recordRevenue.
        return AdmobRevenueUtils.getLastRevenue(adUnitId);
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isExpired() {
        // Compares elapsed milliseconds with Config.getExpireTime(): with a limit of 3600000 and
        // 3600001 ms since the fill, the ad counts as expired.
        return System.currentTimeMillis() - loadedTime > Config.getExpireTime();
    }

    @Override
    public boolean isLimit() {
        // Keyed by format only, so every native unit shares the same limit.
        return AdmobLimitUtils.isLimit(AdType.NATIVE);
    }

    @Override
    public boolean isReady() {
        return nativeAd != null;
    }

    @Override
    public void load(BaseNative.NativeLoadListener listener) {
        // Stored before branching so both the immediate load and the deferred one report to this
        // listener.
        loadListener = listener;
        // Boolean.TRUE.equals treats a null state as not yet initialized.
        if (Boolean.TRUE.equals(Init.initialized.getValue())) {
            loadAd(true);
        } else {
            // Wait for SDK initialization before loading
            Activity activity = InBackMoitor.getCurrentActivity();
            // With a ComponentActivity, the init observer is passed with that activity as its
            // owner; otherwise the other registration path on Init.initialized is used.
            if (activity instanceof ComponentActivity){
                Init.initialized.observe((ComponentActivity) activity,new LoadResultObserver(this, 1));
            }else {
                Init.initialized.observeForever(new LoadResultObserver(this, 1));
            }
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Acts only on a ComponentActivity's ON_DESTROY, and only on that activity's own
        // lifecycle.
        if (event == Lifecycle.Event.ON_DESTROY && source instanceof ComponentActivity) {
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public void setAuid(String auid) {
        this.auid=auid;
    }

    @Override
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    @Override
    public void show(Map<Integer, Integer> layoutIds, String placement, Boolean crossShow, FrameLayout adContainer, BaseNative.NativeListener listener) {
        Activity activity = InBackMoitor.getCurrentActivity();
        if (activity instanceof ComponentActivity) {
            ((ComponentActivity)activity).getLifecycle().addObserver(this);
        }
        // Key 1 selects the layout, falling back to the bundled ad_admob_native_layout_33. The
        // layout needs a NativeAdView root holding every id bound below, because each lookup is
        // cast and dereferenced without checks.
        if(layoutIds.get(1) == null){
            layoutId = R.layout.ad_admob_native_layout_33;
        }else {
            layoutId =layoutIds.get(1);
        }
        this.listener = listener;
        this.placement = placement;
        // Captured so the paid-event listener logs this show's placement even if a later show
        // changes the field.
        final String currentPlacement = this.placement;
        // Any failed gate hides the container, reports false once and clears the listener so it is
        // not notified again.
        if (!LoadConfig.isEnabled(adUnitId, false) || !Config.isAdEnabled(placement, crossShow) || nativeAd == null || isLimit()) {
            adContainer.setVisibility(View.GONE);
            if (this.listener != null) {
                this.listener.onShowResult(false);
                this.listener = null;
            }
            return;
        }
        // Set on every show. It converts micros to currency (1500 gives 0.0015), logs adRevenue,
        // and passes the value to RevenueUtils and to AdmobRevenueUtils, whose record
        // getLastRevenue reads.
        nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull com.google.android.gms.ads.AdValue adValue) {
                double revenue = adValue.getValueMicros() / 1000000.0;
                AdLogParams.Builder params = new AdLogParams.Builder();
                params.adSource = adSource;
                params.placement = currentPlacement;
                params.revenueValue = params.revenue = revenue;
                params.adUnitId = adUnitId;
                logEvent("adRevenue", params);
                RevenueUtils.trackRevenue(revenue);
                RevenueUtils.saveHighestRevenue(revenue,auid,"AdMob");
                AdmobRevenueUtils.recordRevenue(revenue, adUnitId);
            }
        });
        if (adLoader != null && nativeAd != null) {
            // Inflated with no parent; its layout params are supplied when it is added to the
            // container below.
            NativeAdView adView = (NativeAdView) View.inflate(SdkHelper.context, layoutId, null);
            adView.setVisibility(View.VISIBLE);
            // A local copy, because the field is nulled at the end of show while binding still
            // needs the ad.
            final NativeAd nativeAd = this.nativeAd;
            // Each asset view is registered with the ad view before setNativeAd is called.
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.title));

            adView.setBodyView(adView.findViewById(R.id.desc));
            adView.setCallToActionView(adView.findViewById(R.id.call_to_action));

            adView.setIconView(adView.findViewById(R.id.icon));
            adView.setPriceView(adView.findViewById(R.id.price));
            adView.setStarRatingView(adView.findViewById(R.id.rating));
            adView.setStoreView(adView.findViewById(R.id.store));
            adView.setAdvertiserView(adView.findViewById(R.id.advertiser));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // A missing text asset becomes INVISIBLE and keeps its space; only a missing icon is
            // set to GONE and collapses.
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }

            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(
                        nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Called only after every asset view is registered and filled.
            adView.setNativeAd(nativeAd);

            // Clears the container first so only this ad is shown in it.
            adContainer.removeAllViews();
            adContainer.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // The shown ad is released when the activity it is shown in is destroyed.
            if (activity instanceof ComponentActivity) {
                ((ComponentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            source.getLifecycle().removeObserver(this);
                            nativeAd.destroy();
                        }
                    }
                });
            }
        }
        // Success is reported once per show, and the listener is then cleared.
        if (this.listener != null) {
            this.listener.onShowResult(true);
            this.listener = null;
        }
        // Drops the shown ad so isReady turns false, then requests a replacement with a null
        // listener, which also overwrites any stored loadListener.
        this.nativeAd = null;
        load(null);
    }
}
