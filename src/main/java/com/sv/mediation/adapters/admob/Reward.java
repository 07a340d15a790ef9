/*
 * Wraps one AdMob rewarded ad unit behind the BaseFullScreen interface, following the same load
 * and show flow as the app-open wrapper. load() waits until Init.initialized is TRUE, then loadAd()
 * fetches a RewardedAd into rewardedAd and reports the outcome through loadCallback. show() gates,
 * attaches callbacks and displays through a TaggedCallback, optionally behind a loading dialog.
 * The rewarded flag is reset at every load and reported as the show result on dismissal, and an
 * impression drops the ad and starts the next load.
 */
package com.sv.mediation.adapters.admob;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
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

import R.TaggedCallback;
import app.ads.MultiCallbackHandler;

import java.util.concurrent.atomic.AtomicBoolean;

public class Reward implements BaseFullScreen, BaseAdmobAd {

    /**
     * Used for the request, the enable check, revenue lookups and every logged event.
     */
    public final String adUnitId;
    /**
     * Layout resource set as the content of the loading dialog.
     */
    public final int layoutId;
    /**
     * Only read by logEvent; isLimit always uses AdType.REWARD_VIDEO.
     */
    public final int adType;
    /**
     * True while a request is in flight; loadAd refuses a new request while it is set.
     */
    public final AtomicBoolean loading;
    public final boolean debugMode;
    public RewardedAd rewardedAd;
    /**
     * Starts at construction, so isExpired measures from construction until the first fill.
     */
    public long lastLoadTime = System.currentTimeMillis();
    public FullScreenLoadCallBack loadCallback;
    public FullScreenShowCallBack showCallback;
    /**
     * Reset to 0 at each load start and overwritten by setRevenue; copied into the adFill event.
     */
    public double revenue;
    public long loadStartTime = System.currentTimeMillis();
    public Dialog loadingDialog;
    public String auid = "";
    /**
     * Reset to false at every loadAd and passed as the result to onShowResult on dismissal.
     */
    public boolean rewarded = false;

    public Reward(String adUnitId, int layoutId, int adType, boolean debugMode) {
        this.loading = new AtomicBoolean(false);
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adType = adType;
        this.debugMode = debugMode;
    }

    /**
     * force skips only the pause check; a paused load returns without calling loadCallback, while
     * the later rejections report false.
     */
    public final void loadAd(boolean force) {
        if (!force && Config.isLoadPaused()) {
            return;
        }

        if (!LoadConfig.isEnabled(adUnitId, debugMode)) {
            if (loadCallback != null) loadCallback.onLoadResult(false);
            return;
        }

        // A request already in flight also reports false, though that request may still report
        // true later.
        if (loading.get() || isLimit()) {
            if (loadCallback != null) loadCallback.onLoadResult(false);
            return;
        }
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adUnitId = adUnitId;
        logEvent("adLoad", builder);

        revenue = 0D;
        // Set after the adLoad event is logged; only the load callbacks read it.
        loadStartTime = System.currentTimeMillis();
        AdRequest request = new AdRequest.Builder().build();
        // Cleared per load so a dismissal of the next ad does not report an earlier ad's reward.
        rewarded = false;
        // Loads with the SDK application context, so no activity is needed.
        RewardedAd.load(SdkHelper.context, adUnitId, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                super.onAdLoaded(ad);
                lastLoadTime = System.currentTimeMillis();
                loading.set(false);
                // Must be assigned before getAdSource, which reads rewardedAd.
                rewardedAd = ad;
                AdLogParams.Builder builder = new AdLogParams.Builder();
                String s = getAdSource();
                builder.adSource = s;
                // Integer seconds, truncated: 2,500 ms gives 2.
                builder.speedtime = (System.currentTimeMillis() - loadStartTime) / 1000;
                builder.adUnitId = adUnitId;
                builder.revenue = revenue;
                logEvent("adFill", builder);
                // Unlike the app-open wrapper, only the boolean result is reported; there is no
                // onAdReady call.
                if (null != loadCallback) loadCallback.onLoadResult(true);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                loading.set(false);
                // Drops any earlier cached ad, so isReady is false after a failed load.
                rewardedAd = null;
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.speedtime = (System.currentTimeMillis() - loadStartTime) / 1000;
                builder.errorCode = adError.getCode();
                builder.errorinfo = adError.getMessage();
                builder.adUnitId = adUnitId;
                logEvent("adLoadFailed", builder);
                if (loadCallback != null) loadCallback.onLoadResult(false);
            }
        });
        // Marks the request in flight; both load callbacks set it back to false.
        loading.set(true);
    }

    /**
     * Overwrites adNetwork, adBusinessType and platfromType on every builder, so callers set only
     * event-specific fields.
     */
    public final void logEvent(String event, AdLogParams.Builder builder) {
        builder.adNetwork = "AdMob";
        AdType adInfo = AdType.fromValue(adType);
        builder.adBusinessType = adInfo.typeId;
        builder.platfromType = adInfo.typeName;
        AdLogParams adLogParams = builder.build();
        AdSdkEventUtils.logEvent(adLogParams.toParams(), event);
    }

    /**
     * The field is nulled only if the dialog was showing or dismiss throws.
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
     * @return ad source: eg:AdMob、Facebook.
     */
    @Override
    public String getAdSource() {
        try {
            // A null rewardedAd or any null link is caught and yields null.
            return rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get the real revenue of the Ad with different methods.
     *
     * @param type The method to get the revenue.
     *             1: use the AdMob SDK method.
     *             5: use the AdMob mediation method.
     * @return The real revenue of the Ad.
     */
    @Override
    public double getCrackRevenue(int type) {
        // Type 1 and 5 pick the lookup; any other type, a thrown error or a value of 0 or less
        // returns 0. Example: 2,000,000 micros gives 2.0.
        try {
            AdValue md = null;
            if (type == 1) {
                md = AdmobAdValueUtils.findAdValue(rewardedAd);
            } else if (type == 5) {
                md = AdmobAdValueMediationUtils.findAdValue(rewardedAd, adUnitId);
            }
            if (md != null && md.valueMicros > 0) {
                return (double) md.valueMicros / 1000000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * @return ads last request revenue value.
     */
    @Override
    public double getLastRevenue() {
        // Looked up by unit id, not by the cached ad.
        return AdmobRevenueUtils.getLastRevenue(adUnitId);
    }

    /**
     * @return get user revenue value.
     */
    @Override
    public double getRevenue() {
        return revenue;
    }

    /**
     * @return whether the loaded ad is older than the configured expiry time.
     */
    @Override
    public boolean isExpired() {
        // Millisecond difference against the configured expiry: 3,600,000 configured and a fill
        // 4,000,000 ms ago gives true.
        return System.currentTimeMillis() - lastLoadTime > Config.getExpireTime();
    }

    /**
     * @return whether the show limit for reward video ads is reached.
     */
    @Override
    public boolean isLimit() {
        // Shared by all rewarded instances, since the format constant is fixed.
        return AdmobLimitUtils.isLimit(AdType.REWARD_VIDEO);
    }

    /**
     * @return have ad loaded.
     */
    @Override
    public boolean isReady() {
        // Only checks that an ad is cached, not that it is fresh.
        return rewardedAd != null;
    }

    /**
     * Ad start loading.
     *
     * @param loadCallback callback
     */
    @Override
    public void load(FullScreenLoadCallBack loadCallback) {
        // Replaces any earlier callback; show paths pass null here.
        this.loadCallback = loadCallback;
        LiveData<Boolean> ld = Init.initialized;
        // Only TRUE loads at once; null or false waits for a change.
        if (Boolean.TRUE.equals(ld.getValue())) {
            loadAd(true);
            return;
        }
        // Not initialized yet: load once the init state changes.
        Activity activity = InBackMoitor.getCurrentActivity();
        if (activity instanceof ComponentActivity) {
            // Lifecycle-bound observer, removed when the activity is destroyed; LoadResultObserver
            // gets this instance and 3.
            ld.observe(((ComponentActivity) activity), new LoadResultObserver(this, 3));
            return;
        }
        // No activity available, so the observer stays registered until removed.
        ld.observeForever(new LoadResultObserver(this, 3));
    }

    /**
     * set auid from interface.
     *
     * @param auid auid value
     */
    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    /**
     * @param revenue ad revenue
     */
    @Override
    public void setRevenue(double revenue) {
        // The next loadAd resets this to 0.
        this.revenue = revenue;
    }

    /**
     * @param activity activity the ad is shown in
     */
    @Override
    public void show(Activity activity, final String placement, Boolean fromClickDirect, @NonNull FullScreenShowCallBack showCallback) {
        // Stored first so rejections and content callbacks reach the caller through the field.
        this.showCallback = showCallback;

        // Placement rules, unit enabled, foreground state and show limit must all pass, or false
        // is reported and the callback cleared.
        if (!Config.isAdEnabled(placement, fromClickDirect) || !LoadConfig.isEnabled(this.adUnitId, debugMode) || SdkHelper.inBackMonitor.isInBackground() || isLimit()) {
            if (this.showCallback != null) {
                this.showCallback.onShowResult(false);
                this.showCallback = null;
            }
            return;
        }

        if (isReady()) {
            // Cleared only in the dismiss and show-failure callbacks.
            FullScreenShowingHelper.showing = true;
            // Final copy keeps the source for logging after rewardedAd is nulled on impression.
            final String adSource = getAdSource();
            // Paid events go to a MultiCallbackHandler built with 10, this instance, the placement
            // and the source.
            rewardedAd.setOnPaidEventListener(new MultiCallbackHandler(10, this, placement, adSource));
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    FullScreenShowingHelper.showing = false;
                    if (null != Reward.this.showCallback) {
                        // Reports whatever rewarded holds at dismissal, so the caller learns
                        // whether a reward was earned; the field is not cleared here.
                        Reward.this.showCallback.onShowResult(rewarded);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    FullScreenShowingHelper.showing = false;
                    // Drops the failed ad so the next show triggers a load.
                    rewardedAd = null;
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.frequency = placement;
                    builder.errorCode = adError.getCode();
                    builder.errorinfo = adError.getMessage();
                    builder.adUnitId = adUnitId;
                    logEvent("adShowFailed", builder);
                    if (null != Reward.this.showCallback) {
                        Reward.this.showCallback.onShowResult(false);
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    // Counts this impression toward the rewarded show limit.
                    AdmobLimitUtils.recordShow(AdType.REWARD_VIDEO);
                    rewardedAd = null;
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.frequency = placement;
                    builder.adUnitId = adUnitId;
                    logEvent("adShow", builder);
                    // Reloads with a null callback after clearing rewardedAd, so the new fill is
                    // cached.
                    load(null);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Clicks are recorded by the same limit helper.
                    AdmobLimitUtils.recordClick(AdType.REWARD_VIDEO);
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.frequency = placement;
                    builder.adUnitId = adUnitId;
                    logEvent("adClick", builder);
                }
            });

            // Built with 18, this instance and the activity; showFullScreenAd performs the
            // display.
            TaggedCallback cl =
                    new TaggedCallback(18, this, activity);
            long lg = Config.getLoadingDelay();
            // Optionally show a loading dialog and display the ad after the configured delay.
            if (lg > 0 && Config.isLoadingDialogEnabled()) {
                showLoadingDialog(activity);
                // The delayed task built with 7, this instance and cl runs after lg milliseconds,
                // while the dialog is showing.
                ExecutorUtils.runDelayed(() -> {
                    dismissLoadingDialog();
                    cl.showFullScreenAd();
                }, lg);
            } else {
                cl.showFullScreenAd();
            }
        } else {
            // Not ready: starts a load without a callback unless one is in flight, and reports
            // false at once.
            if (!loading.get()) {
                load(null);
            }
            if (showCallback != null) showCallback.onShowResult(false);
        }
    }

    /**
     * Any failure is only printed, and loadingDialog may keep a dialog that never showed.
     */
    public void showLoadingDialog(Activity activity) {
        try {
            this.loadingDialog = new Dialog(activity);
            this.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            this.loadingDialog.setCancelable(false);
            this.loadingDialog.show();
            this.loadingDialog.setContentView(layoutId);
            this.loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
