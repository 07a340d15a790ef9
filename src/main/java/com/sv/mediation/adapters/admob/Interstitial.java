/*
 * Adapts an AdMob interstitial to the SDK's BaseFullScreen contract. load waits for
 * Init.initialized the way the banner does, and loadAd applies the load gates and the loading flag
 * before starting one InterstitialAd request whose callbacks store or clear interstitialAd. show
 * re-checks placement, load permission, background state and limits, installs paid-event and
 * full-screen callbacks, optionally shows a loading dialog for a delay, and then presents the ad.
 * The impression clears the ad and starts the next load. logEvent maps the constructor's adType id
 * to the type name and id sent with every event.
 */
package com.sv.mediation.adapters.admob;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.sv.base.BaseFullScreen;
import com.sv.base.plat.BaseAdmobAd;
import com.sv.base_params.utils.ExecutorUtils;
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
import com.sv.utils.FullScreenShowingHelper;
import com.sv.utils.InBackMoitor;
import com.sv.utils.RevenueUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class Interstitial implements BaseFullScreen, BaseAdmobAd {
    public final String adUnitId;
    public final int layoutId;
    public final int adType;
    /**
     * True while a request is in flight; loadAd refuses new requests while it is set, and both
     * load callbacks clear it.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public Dialog loadingDialog;
    /**
     * Non-null exactly when isReady is true; it is cleared on load failure, show failure,
     * impression, or when the target activity is already destroyed.
     */
    public InterstitialAd interstitialAd;
    public double revenue;
    public FullScreenShowCallBack showCallback;
    public FullScreenLoadCallBack loadCallback;
    /**
     * Starts at construction and is updated on each fill, so isExpired measures from construction
     * until the first fill.
     */
    public long loadTime = System.currentTimeMillis();
    /**
     * Passed to LoadConfig.isEnabled in both loadAd and show.
     */
    public boolean autoLoad = false;
    public long requestStartTime = System.currentTimeMillis();
    public String auid = "";

    public Interstitial(String adUnitId, int layoutId, int adType, boolean autoLoad) {
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adType = adType;
        this.autoLoad = autoLoad;
    }

    @Override
    public void load(FullScreenLoadCallBack callback) {
        // The callback is kept for the next fill or failure; load(null) from the impression, or
        // from a show while no load is in flight, replaces it.
        loadCallback = callback;

        // Load right away if the SDK is initialized, otherwise wait for initialization.
        if (Boolean.TRUE.equals(Init.initialized.getValue())) {
            loadAd(true);
        } else {
            // observe initialized
            Activity currentActivity = InBackMoitor.getCurrentActivity();
            // Deferral mirrors Banner: the load is bound to the activity through observe when
            // possible and otherwise handed to g, in both cases with a LoadResultObserver for this
            // instance.
            if (currentActivity instanceof ComponentActivity activity) {
                Init.initialized.observe(activity, new LoadResultObserver(this, 0));
            } else {
                Init.initialized.observeForever(new LoadResultObserver(this, 0));
            }
        }
    }

    public final void loadAd(boolean ready) {
        // A ready value of false lets Config.isLoadPaused drop the load without any callback.
        if (!ready) {
            if (Config.isLoadPaused()) {
                return;
            }
        }
        // not load ad if not allow to load (depend limit or config)
        if (!LoadConfig.isEnabled(adUnitId, autoLoad)
                || loading.get()
                || isLimit()
        ) {
            // Unlike Banner, the placement is not checked here but at show time; a refused or
            // already running load reports false immediately.
            if (loadCallback != null) loadCallback.onLoadResult(false);
            return;
        }

        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adUnitId = adUnitId;
        logEvent("adLoad", builder);

        // Cleared per request so a previous ad's revenue is not logged as this fill's fillRevenue.
        this.revenue = 0D;

        AdRequest adRequest = new AdRequest.Builder().build();

        requestStartTime = System.currentTimeMillis();
        InterstitialAd.load(SdkHelper.context, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // update load time
                loadTime = System.currentTimeMillis();
                loading.set(false);
                // The parameter shadows the field, so the outer instance is named explicitly; in
                // onAdFailedToLoad the bare name already refers to the field.
                Interstitial.this.interstitialAd = interstitialAd;

                //Log event
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                // Truncated whole seconds with no minimum, e.g. an 800 ms load logs 0 and a 2300
                // ms load logs 2.
                builder.loadDuration = (System.currentTimeMillis() - requestStartTime) / 1000;
                builder.fillRevenue = revenue;
                builder.adUnitId = adUnitId;
                logEvent("adFill", builder);

                if (loadCallback != null) {
                    loadCallback.onLoadResult(true);
                    // After the boolean result, the loaded ad is passed on with the unit id and
                    // the fixed labels inter and AdMob_My.
                    loadCallback.onAdLoaded(adUnitId, "inter", "AdMob_My", interstitialAd);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                loading.set(false);
                interstitialAd = null;

                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.loadDuration = (System.currentTimeMillis() - requestStartTime) / 1000;
                builder.errorCode = adError.getCode();
                builder.errorMessage = adError.getMessage();
                builder.adUnitId = adUnitId;
                logEvent("adLoadFailed", builder);

                if (loadCallback != null) loadCallback.onLoadResult(false);
            }
        });
        // Set after the load call has been made, so the flag covers the time until one of the
        // callbacks clears it.
        loading.set(true);
    }

    @Override
    public boolean isReady() {
        return interstitialAd != null;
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
            adSource = interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adSource;
    }

    @Override
    public void show(Activity activity, String placement, Boolean privacy, FullScreenShowCallBack callback) {
        showCallback = callback;
        // Load permission is re-checked at show time, and nothing is shown while the app is in the
        // background; a refusal reports false once and drops the callback.
        if (!Config.isAdEnabled(placement, privacy)
                || !LoadConfig.isEnabled(adUnitId, autoLoad)
                || SdkHelper.inBackMonitor.isInBackground()
                || isLimit()
        ) {
            if (showCallback != null) {
                showCallback.onShowResult(false);
                showCallback = null;
            }
            return;
        }

        if (isReady()) {
            // Stays marked as showing until dismissal or a show failure resets it.
            FullScreenShowingHelper.showing = true;

            // The source name is captured now because the impression clears interstitialAd, after
            // which getAdSource would return null.
            String adSource = getAdSource();
            interstitialAd.setOnPaidEventListener(adValue -> {
                // Same conversion as the banner: 4000 micros gives 0.004 USD, which is logged,
                // tracked, compared under the current auid and recorded per ad unit.
                double revenue = adValue.getValueMicros() / 1e6;
                // log ad revenue
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.placement = placement;
                builder.adSource = adSource;
                builder.revenue = revenue;
                builder.value = revenue;
                builder.currency = "USD";
                builder.adUnitId = adUnitId;
                logEvent("adRevenue", builder);

                RevenueUtils.trackRevenue(revenue);
                RevenueUtils.saveHighestRevenue(revenue, auid, "AdMob");
                AdmobRevenueUtils.recordRevenue(revenue, adUnitId);
            });
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();

                    AdmobLimitUtils.recordClick(AdType.INTERSTITIAL);
                    //Log event
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.placement = placement;
                    builder.adUnitId = adUnitId;
                    logEvent("adClick", builder);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // A successful show is reported on dismissal, not on impression, so the caller
                    // resumes only after the user closes the ad.
                    FullScreenShowingHelper.showing = false;
                    if (showCallback != null) {
                        showCallback.onShowResult(true);
                        showCallback = null;
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);

                    FullScreenShowingHelper.showing = false;
                    // A failed show discards the ad, so isReady is false until another load fills.
                    interstitialAd = null;

                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.placement = placement;
                    builder.errorCode = adError.getCode();
                    builder.errorMessage = adError.getMessage();
                    builder.adUnitId = adUnitId;
                    logEvent("adShowFailed", builder);

                    if (showCallback != null) {
                        showCallback.onShowResult(false);
                        showCallback = null;
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AdmobLimitUtils.recordShow(AdType.INTERSTITIAL);

                    // Dropping the reference as soon as the ad is seen makes isReady false, so the
                    // same ad is never shown twice; the following load still passes through all
                    // loadAd gates.
                    interstitialAd = null;

                    //Log event
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.placement = placement;
                    builder.adUnitId = adUnitId;
                    logEvent("adShow", builder);

                    // Preload the next interstitial ad.
                    load(null);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            });

            // check to display loading ad
            Runnable showFullScreenAd = () -> {
                // The activity may be destroyed during the optional delay, so the check runs
                // inside the runnable; in that case the ad is dropped and false is reported.
                if (activity.isDestroyed()) {
                    FullScreenShowingHelper.showing = false;
                    dismissLoadingDialog();
                    interstitialAd = null;
                    if (showCallback != null) {
                        showCallback.onShowResult(false);
                        showCallback = null;
                    }
                    return;
                }
                dismissLoadingDialog();
                interstitialAd.show(activity);
            };

            long loadingAdDelayed = Config.getLoadingDelay();
            // The dialog and delay are used only when the delay is positive and the dialog is
            // enabled, e.g. a delay of 1000 shows the dialog and presents the ad one delay later;
            // otherwise the ad is shown at once.
            if (loadingAdDelayed > 0 && Config.isLoadingDialogEnabled()) {
                showLoadingDialog(activity);
                ExecutorUtils.runDelayed(() -> {
                    showFullScreenAd.run();
                }, loadingAdDelayed);
            } else {
                showFullScreenAd.run();
            }
        } else {
            // Nothing is ready, so a fresh load starts for later unless one is in flight, and this
            // show reports false right away.
            if (!loading.get()) {
                load(null);
            }
            if (callback != null) callback.onShowResult(false);
        }
    }

    public void showLoadingDialog(Activity activity) {
        try {
            // Content is set after show, with the window background replaced and cancellation
            // disabled; any exception is printed, and the field may still hold the partly set-up
            // dialog.
            loadingDialog = new Dialog(activity);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(this.layoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissLoadingDialog() {
        try {
            // The field is cleared only when a showing dialog is dismissed or dismissal throws; a
            // dialog that is not showing stays referenced.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog = null;
        }
    }

    public final void logEvent(String action, AdLogParams.Builder builder) {
        builder.platform = "AdMob";
        // The constructor's adType id is turned into its name and id through AdType.fromValue for
        // every event.
        AdType adType = AdType.fromValue(this.adType);
        builder.adTypeName = adType.typeName;
        builder.adTypeId = adType.typeId;

        AdLogParams params = builder.build();
        AdSdkEventUtils.logEvent(params.toParams(), action);
    }

    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() - loadTime > Config.getExpireTime();
    }

    @Override
    public boolean isLimit() {
        return AdmobLimitUtils.isLimit(AdType.INTERSTITIAL);
    }

    @Override
    public double getLastRevenue() {
        return AdmobRevenueUtils.getLastRevenue(adUnitId);
    }

    @Override
    public double getCrackRevenue(int type) {
        // Same lookup as Banner: types 1 and 5 choose a helper for the interstitial; any other
        // type, a non-positive value or an exception yields 0, while 900 micros gives 0.0009.
        double revenue = 0D;
        try {
            AdValue adValue = null;
            if (type == 1) {
                adValue = AdmobAdValueUtils.findAdValue(this.interstitialAd);
            }
            else if (type == 5) {
                adValue = AdmobAdValueMediationUtils.findAdValue(this.interstitialAd, this.adUnitId);
            }
            if (adValue != null && adValue.valueMicros > 0) {
                revenue = adValue.valueMicros / 1e6D;   // micro -> usd
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return revenue;
    }
}
