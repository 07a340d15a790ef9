/*
 * Loads and shows an AppLovin MAX app-open ad. Like Native, load waits for Init.initialized, and
 * loadAd then builds or reuses a MaxAppOpenAd whose listener records revenue, network and fill
 * time, logs events and reports to loadCallback. show checks placement and enablement. If the ad
 * is ready, show sets FullScreenShowingHelper.showing and runs a TaggedCallback (kind 20), either at
 * once or after the configured delay behind a loading dialog. Hiding the ad clears the flag,
 * reports success to showCallback and starts the next load; a display failure clears the flag and
 * reports false.
 */
package com.sv.mediation.adapters.max;

import app.dispatch.MultiCallback;
import R.TaggedCallback;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.ComponentActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.sv.base.BaseFullScreen;
import com.sv.base_params.utils.ConfigHelper;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.entity.AdLogParams;
import com.sv.mediation.adapters.admob.LoadResultObserver;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.FullScreenShowingHelper;
import com.sv.utils.InBackMoitor;
import com.sv.utils.RevenueUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds at most one app-open ad object, replaced on reload depending on a config flag.
 */
public class Open implements BaseFullScreen {
    public final String adUnitId;
    public MaxAppOpenAd appOpenAd;
    public final AtomicBoolean loading = new AtomicBoolean(false);
    
    public long loadedTime = System.currentTimeMillis();
    /**
     * Content of the dialog shown while a show is delayed.
     */
    public final int loadingLayoutId;
    public FullScreenLoadCallBack loadCallback;
    public Dialog loadingDialog;
    public FullScreenShowCallBack showCallback;
    public double revenue;
    public String adSource = "";
    public long loadStartTime = System.currentTimeMillis();
    public final int adType;
    public String auid = "";
    /**
     * Passed as the second argument to LoadConfig.isEnabled in both loadAd and show.
     */
    public boolean preloadEnabled = false;
    
    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }
    
    public Open(String adUnitId, int loadingLayoutId, int adType, boolean preloadEnabled) {
        this.adUnitId = adUnitId;
        this.loadingLayoutId = loadingLayoutId;
        this.adType = adType;
        this.preloadEnabled = preloadEnabled;
    }
    
    /**
     * Uses the same gate as Native.loadAd: force skips only the pause check, and any other refusal
     * reports false to loadCallback.
     */
    public final void loadAd(boolean force) {
        if (!force && Config.isLoadPaused()) {
            return;
        }
        if (!LoadConfig.isEnabled(adUnitId, preloadEnabled) || Init.sdk == null || loading.get()) {
            if (loadCallback != null) {
                loadCallback.onLoadResult(false);
            }
            return;
        }
        
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adUnit = adUnitId;
        logEvent("adLoad", builder);
        revenue = 0;
        loadStartTime = System.currentTimeMillis();
        // A JSON config flag, true unless set otherwise, builds a new ad object with new listeners
        // on every load; when it is false, an existing object and its listeners are reused.
        boolean isOpenAdCreate = ConfigHelper.getJsonConfig("pref_default").optBoolean("max_open_create", true);
        if (appOpenAd == null || isOpenAdCreate) {
            if (appOpenAd != null) {
                appOpenAd.destroy();
            }
            appOpenAd = new MaxAppOpenAd(adUnitId, Init.sdk);
            appOpenAd.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    loading.set(false);
                    loadedTime = System.currentTimeMillis();
                    revenue = ad.getRevenue();
                    adSource = ad.getNetworkName();
                    
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.network = ad.getNetworkName();
                    // Whole seconds from loadAd to fill, e.g. 1800 ms logs 1.
                    builder.fillTime = (System.currentTimeMillis() - loadStartTime) / 1000;
                    builder.adUnit = adUnitId;
                    builder.subAdUnit = ad.getNetworkPlacement();
                    logEvent("adFill", builder);
                    if (loadCallback != null) {
                        loadCallback.onLoadResult(true);
                        // onAdFilled is called only when a callback is present, right after the
                        // load result.
                        loadCallback.onAdLoaded(adUnitId, "open", "Max", ad);
                    }
                }
                
                @Override
                public void onAdLoadFailed(String s, MaxError error) {
                    loading.set(false);
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.fillTime = (System.currentTimeMillis() - loadStartTime) / 1000;
                    builder.errorCode = error.getCode();
                    builder.errorMessage = error.getMessage();
                    builder.adUnit = adUnitId;
                    logEvent("adLoadFailed", builder);
                    if (loadCallback != null) {
                        loadCallback.onLoadResult(false);
                    }
                }
                
                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.network = ad.getNetworkName();
                    builder.placement = ad.getPlacement();
                    builder.adUnit = adUnitId;
                    builder.subAdUnit = ad.getNetworkPlacement();
                    logEvent("adShow", builder);
                }
                
                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    // Clears the global flag that show set, since no ad is on screen now.
                    FullScreenShowingHelper.showing = false;
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.network = ad.getNetworkName();
                    builder.placement = ad.getPlacement();
                    builder.errorCode = error.getCode();
                    builder.errorMessage = error.getMessage();
                    builder.adUnit = adUnitId;
                    builder.subAdUnit = ad.getNetworkPlacement();
                    logEvent("adShowFailed", builder);
                    if (showCallback != null) {
                        showCallback.onShowResult(false);
                        showCallback = null;
                    }
                }
                
                @Override
                public void onAdClicked(MaxAd ad) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.network = ad.getNetworkName();
                    builder.placement = ad.getPlacement();
                    builder.adUnit = adUnitId;
                    builder.subAdUnit = ad.getNetworkPlacement();
                    logEvent("adClick", builder);
                }
                
                @Override
                public void onAdHidden(MaxAd ad) {
                    FullScreenShowingHelper.showing = false;
                    if (showCallback != null) {
                        showCallback.onShowResult(true);
                        showCallback = null;
                    }
                    // Starts the next load with a null callback, which replaces loadCallback, so
                    // that load's result is not reported.
                    load(null);
                }
            });
            // The revenue listener is attached only when a new ad object is created, together with
            // the ad listener.
            appOpenAd.setRevenueListener(new MultiCallback(this, 28));
        }
        // Cleared on every load, so getAdSource stays empty until the next fill sets it.
        adSource = "";
        loading.set(true);
        
        if (Config.isFloorPriceEnabled()) {
            appOpenAd.setExtraParameter("jC7Fp", RevenueUtils.getHighestRevenue(auid).toString());
        }
        appOpenAd.loadAd();
    }
    
    public final void logEvent(String type, AdLogParams.Builder builder) {
        AdType adType1 = AdType.fromValue(adType);
        builder.mediation = "Max";
        builder.adType = adType1.typeId;
        builder.adFormat = adType1.typeName;
        AdSdkEventUtils.logEvent(builder.build().toParams(), type);
    }
    
    
    /**
     * The reference is dropped only after a dismiss or an exception; a dialog that exists but is
     * not showing stays referenced.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog = null;
        }
    }
    
    /**
     * Any failure is printed and swallowed, so the show goes on without a dialog. show() comes
     * before setContentView, and a plain ColorDrawable replaces the default window background.
     */
    public void showLoadingDialog(Activity activity) {
        try {
            loadingDialog = new Dialog(activity);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(loadingLayoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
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
        return System.currentTimeMillis() - loadedTime > Config.getExpireTime();
    }
    
    @Override
    public boolean isReady() {
        // Needs both an ad object and the SDK reporting it ready; a fill alone does not make it
        // ready.
        return appOpenAd != null && appOpenAd.isReady();
    }
    
    @Override
    public void load(FullScreenLoadCallBack callback) {
        loadCallback = callback;
        if (Boolean.TRUE.equals(Init.initialized.getValue())) {
            loadAd(true);
        } else {
            Activity activity = InBackMoitor.getCurrentActivity();
            if (activity instanceof ComponentActivity) {
                Init.initialized.observe((ComponentActivity) activity, new LoadResultObserver(this, 7));
            } else {
                Init.initialized.observeForever(new LoadResultObserver(this, 7));
            }
        }
    }
    
    @Override
    public void show(Activity activity, String placement, Boolean ab, FullScreenShowCallBack callback) {
        showCallback = callback;
        if (!Config.isAdEnabled(placement, ab) || !LoadConfig.isEnabled(adUnitId, preloadEnabled)) {
            if (showCallback != null) {
                showCallback.onShowResult(false);
                showCallback = null;
            }
            return;
        }
        // When not ready, show starts a new load and reports false at once instead of waiting for
        // that load.
        if (isReady()) {
            FullScreenShowingHelper.showing = true;
            // The same task either runs on this thread right away or is handed to the delayed
            // runner together with this ad.
            TaggedCallback delayTask = new TaggedCallback(20, this, placement);
            long openAdDelay = Config.getLoadingDelay();
            // With a configured delay, a loading dialog is shown before the ad
            if (openAdDelay > 0 && Config.isLoadingDialogEnabled()) {
                showLoadingDialog(activity);
                ExecutorUtils.runDelayed(() -> {
                    dismissLoadingDialog();
                    delayTask.showFullScreenAd();
                }, openAdDelay);
            } else {
                delayTask.showFullScreenAd();
            }
        } else {
            if (!loading.get()) {
                load(null);
            }
            if (showCallback != null) {
                showCallback.onShowResult(false);
            }
        }
    }
}
