/*
 * Wraps one reusable AppLovin MAX full-screen ad for the SDK's BaseFullScreen contract, and its
 * format name and type id come from AdType.fromValue(adTypeId). load waits for Init.initialized
 * before loadAd. The loading flag allows only one request at a time, and InterstitialAdListener
 * clears it when a result arrives. show checks config and foreground state, marks full-screen
 * showing, then runs the show either immediately or after a loading dialog and delay.
 * InterstitialAdListener reports the outcome through showCallBack and preloads the next ad after
 * dismissal.
 */
package com.sv.mediation.adapters.max;

import app.ads.MultiCallbackHandler;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.sv.base.BaseFullScreen;
import com.sv.base_params.utils.ExecutorUtils;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.core.LoadConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdLogParams;
import com.sv.mediation.adapters.admob.LoadResultObserver;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.FullScreenShowingHelper;
import com.sv.utils.RevenueUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class Interstitial implements BaseFullScreen {

    public final String adUnitId;
    public final int adTypeId;
    public MaxInterstitialAd maxInterstitial;
    /**
     * Layout resource placed in the loading dialog shown during a delayed show.
     */
    public final int loadingLayoutRes;

    public Dialog loadingDialog;

    public long loadedTimeMillis = System.currentTimeMillis();

    public FullScreenLoadCallBack loadCallBack;
    public FullScreenShowCallBack showCallBack;

    /**
     * Atomic flag that rejects a new loadAd while a request is in flight.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Default passed to LoadConfig.isEnabled when deciding whether this unit may load or show.
     */
    public boolean loadEnabled = false;

    public double revenue;
    public String adSource = "";
    public String auid = "";

    public Interstitial(String adUnitId, int loadingLayoutRes, int adTypeId, boolean loadEnabled) {
        this.adUnitId = adUnitId;
        this.loadingLayoutRes = loadingLayoutRes;
        this.adTypeId = adTypeId;
        this.loadEnabled = loadEnabled;
    }

    /**
     * Exceptions from dismiss are printed and the dialog reference is dropped either way.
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
     * When withDropProtectionWait is true the Config.isLoadPaused check is skipped. A disabled unit,
     * an uninitialized SDK or a load already in progress reports onLoadResult(false) at once.
     */
    public final void loadAd(boolean withDropProtectionWait) {
        final String adUnitIdInner = adUnitId;
        if (!withDropProtectionWait) {
            if (Config.isLoadPaused()) {
                return;
            }
        }

        if (!LoadConfig.isEnabled(adUnitIdInner, loadEnabled) || Init.sdk == null || loading.get()) {
            if (loadCallBack != null) {
                loadCallBack.onLoadResult(false);
            }
            return;
        }
        AdLogParams.Builder adLogParams = new AdLogParams.Builder();
        adLogParams.adUnitId = adUnitIdInner;
        logEvent("adLoad", adLogParams);
        revenue = 0;
        requestTimeMillis = System.currentTimeMillis();
        // The MAX ad object and its listeners are created once and reused for every later load.
        if (maxInterstitial == null) {
            maxInterstitial = new MaxInterstitialAd(adUnitId, Init.sdk, SdkHelper.context);
            maxInterstitial.setListener(new InterstitialAdListener(this));
            maxInterstitial.setRevenueListener(new InterstitialRevenueListener(this));
        }
        // Set before loadAd so that a second call arriving mid-request is rejected; it is cleared
        // only in onAdLoaded and onAdLoadFailed.
        loading.set(true);
        adSource = "";
        if (Config.isFloorPriceEnabled()) {
            maxInterstitial.setExtraParameter("jC7Fp", RevenueUtils.getHighestRevenue(auid).toString());
        }
        maxInterstitial.loadAd();
    }


    @Override
    public String getAdSource() {
        return adSource;
    }


    public MaxInterstitialAd getMaxInter() {
        return maxInterstitial;
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isExpired() {
        // True once more than Config.getExpireTime has passed since the last fill.
        return System.currentTimeMillis() - loadedTimeMillis > Config.getExpireTime();
    }

    @Override
    public boolean isReady() {
        // Readiness comes from the MAX object itself, not from a local flag.
        return maxInterstitial != null && maxInterstitial.isReady();
    }


    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    public long requestTimeMillis = System.currentTimeMillis();

    public final void logEvent(String event, AdLogParams.Builder adLogParams) {
        adLogParams.platform = "Max";
        AdType adType = AdType.fromValue(adTypeId);
        adLogParams.adFormat = adType.typeName;
        adLogParams.adTypeId = adType.typeId;
        AdSdkEventUtils.logEvent(adLogParams.build().toParams(), event);
    }

    @Override
    public void load(FullScreenLoadCallBack fullScreenLoadCallBack) {
        if (loading.get()) {
            if (fullScreenLoadCallBack != null) {
                fullScreenLoadCallBack.onLoadResult(false);
            }
            return;
        }
        this.loadCallBack = fullScreenLoadCallBack;
        if (Boolean.TRUE.equals(Init.initialized.getValue())) {
            loadAd(true);
            return;
        }
        Activity activity = SdkHelper.inBackMonitor.getCurrentActivity();
        if (!(activity instanceof ComponentActivity)) {
            Init.initialized.observeForever(new LoadResultObserver(this, 5));
        } else {
            Init.initialized.observe((ComponentActivity) activity, new LoadResultObserver(this, 5));
        }
    }

    @Override
    public void show(Activity activity, String placement, Boolean pref, @NonNull FullScreenShowCallBack fullScreenShowCallBack) {
        this.showCallBack = fullScreenShowCallBack;
        // A disabled placement or unit, or an app in the background, reports false once and clears
        // the callback.
        if (!Config.isAdEnabled(placement, pref) || !LoadConfig.isEnabled(adUnitId, loadEnabled)
                || SdkHelper.inBackMonitor.isInBackground()) {
            if (showCallBack != null) {
                showCallBack.onShowResult(false);
                showCallBack = null;
            }
            return;
        }
        if (isReady() && maxInterstitial != null) {
            // The showing flag is set before the show runs and is cleared in InterstitialAdListener
            // on hide or display failure.
            FullScreenShowingHelper.showing = true;
            MultiCallbackHandler runnable = new MultiCallbackHandler(12, this, placement, activity);
            long delay = Config.getLoadingDelay();
            // A delay of zero or less, or delays turned off, runs the show at once. Otherwise a
            // loading dialog covers the wait, and the runnable is posted back to the main thread
            // after the delay.
            if (delay <= 0 || !Config.isLoadingDialogEnabled()) {
                runnable.showFullScreenAd();
            } else {
                showLoadingDialog(activity);
                ExecutorUtils.runDelayed(runnable::showFullScreenAd, delay);
            }
        } else {
            // When no ad is ready, a reload is started with a null load callback and the caller is
            // told the show failed.
            load(null);
            if (fullScreenShowCallBack != null) {
                fullScreenShowCallBack.onShowResult(false);
            }
        }
    }

    /**
     * Failures while building or showing the dialog are only printed, so a delayed show still
     * proceeds without it. The content view is set after show is called.
     */
    public void showLoadingDialog(Activity context) {
        try {
            loadingDialog = new Dialog(context);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(loadingLayoutRes);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
