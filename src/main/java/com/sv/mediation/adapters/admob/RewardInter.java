/*
 * Wraps one AdMob rewarded interstitial unit: it loads an ad, keeps it until it is shown or fails,
 * and logs load, fill, show, click and failure events with the unit id and ad type. load waits for
 * Init.initialized and then calls requestLoad. requestLoad clears revenue and the rewarded flag
 * and uses the loading flag to keep a single request in flight. show checks scene, load
 * permission, limits and background state, attaches paid and content callbacks, then displays the
 * ad at once or after a loading dialog. An impression clears the held ad and starts the next load,
 * so isReady is false until that load fills.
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
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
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
import app.ads.MultiCallbackHandler;
import R.TaggedCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class RewardInter implements BaseFullScreen, BaseAdmobAd {
    public final String unitId;
    public RewardedInterstitialAd ad;
    public final int loadingLayoutId;
    public final int adType;
    /**
     * Set once a load request is issued and cleared in both load callbacks; while it is set,
     * requestLoad refuses a second request and reports false.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Passed to LoadConfig.isEnabled in both requestLoad and show, so it affects whether a load and
     * a display are allowed.
     */
    public boolean autoLoad = false;
    /**
     * Reset at each request. The fill and failure logs derive whole seconds from it by integer
     * division, so 2,900 ms logs as 2.
     */
    public long loadStartTime = System.currentTimeMillis();
    /**
     * Starts at construction time, so isExpired measures age from construction until the first
     * fill resets it.
     */
    public long loadedAt = System.currentTimeMillis();
    /**
     * Reset to 0 at each request and otherwise written only through setRevenue; it is logged on
     * fill and returned by getRevenue.
     */
    public double revenue;
    public String auid = "";
    /**
     * Reported to the show callback when the ad is dismissed; requestLoad resets it to false.
     */
    public boolean rewarded = false;
    /**
     * Replaced on every load call, so load(null) stops results from reaching an earlier caller.
     */
    public FullScreenLoadCallBack loadCallBack;
    /**
     * Set by each show call and nulled after it reports, so later content callbacks do not report
     * to it again.
     */
    public FullScreenShowCallBack showCallBack;
    /**
     * Non-null only while a pre-show loading dialog exists; dismissLoadingDialog clears it.
     */
    public Dialog loadingDialog;

    public RewardInter(String unitId, int loadingLayoutId, int adType, boolean autoLoad) {
        this.unitId = unitId;
        this.loadingLayoutId = loadingLayoutId;
        this.adType = adType;
        this.autoLoad = autoLoad;
    }

    /**
     * isForce skips only the deferral check. When deferral applies, the call returns without
     * notifying loadCallBack, whereas a refused load reports false to it.
     */
    public final void requestLoad(boolean isForce) {
        if (!isForce && Config.isLoadPaused()) {
            return;
        }
        // Refused when the unit may not load, a request is already pending, or the
        // rewarded-interstitial limit is reached.
        if (!LoadConfig.isEnabled(unitId, autoLoad) || loading.get() || isLimit()) {
            if (loadCallBack != null) {
                loadCallBack.onLoadResult(false);
            }
            return;
        }
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adUnitId = unitId;
        logEvent("adLoad", builder);
        // Revenue and the rewarded flag start from 0 and false for every new ad.
        revenue = 0;
        loadStartTime = System.currentTimeMillis();
        AdRequest adRequest = new AdRequest.Builder().build();
        rewarded = false;
        RewardedInterstitialAd.load(SdkHelper.context, unitId, adRequest, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
                super.onAdLoaded(rewardedInterstitialAd);
                // Stamps the fill time used by isExpired and releases the in-flight flag before
                // the ad becomes visible to isReady.
                loadedAt = System.currentTimeMillis();
                loading.set(false);
                ad = rewardedInterstitialAd;
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adSource = getAdSource();
                builder.adNetworkDuration = (System.currentTimeMillis() - loadStartTime) / 1000;
                builder.adUnitId = unitId;
                builder.revenue = revenue;
                logEvent("adFill", builder);
                if (loadCallBack != null) {
                    loadCallBack.onLoadResult(true);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Clearing the flag lets a later requestLoad retry, and dropping the ad makes
                // isReady report false.
                loading.set(false);
                ad = null;
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.adNetworkDuration = (System.currentTimeMillis() - loadStartTime) / 1000;
                builder.errorCode = loadAdError.getCode();
                builder.errorMessage = loadAdError.getMessage();
                builder.adUnitId = unitId;
                logEvent("adLoadFailed", builder);
                if (loadCallBack != null) {
                    loadCallBack.onLoadResult(false);
                }
            }
        });
        // Marks the request as pending; the flag stays set until one of the two callbacks above
        // clears it.
        loading.set(true);
    }

    /**
     * Adds the network name and the ad type's value and label from AdType.fromValue(adType), then sends
     * the built parameters under eventName; every event in this class goes through here.
     */
    public final void logEvent(String eventName, AdLogParams.Builder builder) {
        builder.adNetwork = "AdMob";
        AdType adTypeObj = AdType.fromValue(adType);
        builder.adValue = adTypeObj.typeId;
        builder.adType = adTypeObj.typeId;
        AdSdkEventUtils.logEvent(builder.build().toParams(), eventName);
    }

    /**
     * Dismisses only a showing dialog. A dialog that is not showing keeps its reference, and an
     * exception from dismiss still nulls it.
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

    @Override
    public String getAdSource() {
        String source = null;
        try {
            source = ad.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return source;
    }

    @Override
    public double getCrackRevenue(int model) {
        double revenue = 0;
        try {
            AdValue adValue = null;
            if (model == 1) {
                adValue = AdmobAdValueUtils.findAdValue(ad);
            } else if (model == 5) {
                adValue = AdmobAdValueMediationUtils.findAdValue(ad, unitId);
            }
            if (adValue != null && adValue.valueMicros > 0) {
                revenue = adValue.valueMicros / 1000000.0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return revenue;
    }

    @Override
    public double getLastRevenue() {
        return AdmobRevenueUtils.getLastRevenue(unitId);
    }

    @Override
    public double getRevenue() {
        return revenue;
    }

    @Override
    public boolean isExpired() {
        return (System.currentTimeMillis() - loadedAt) > Config.getExpireTime();
    }

    @Override
    public boolean isLimit() {
        return AdmobLimitUtils.isLimit(AdType.REWARDED_INTERSTITIAL);
    }

    @Override
    public boolean isReady() {
        return ad != null;
    }

    @Override
    public void load(FullScreenLoadCallBack callBack) {
        loadCallBack = callBack;
        LiveData<Boolean> initResult = Init.initialized;
        if (Boolean.TRUE.equals(initResult.getValue())) {
            requestLoad(true);
        } else {
            Activity ac = InBackMoitor.getCurrentActivity();
            // With a ComponentActivity in front, the observer follows that activity's lifecycle;
            // otherwise it is registered without an owner.
            if (ac instanceof ComponentActivity) {
                initResult.observe(((ComponentActivity) ac), new LoadResultObserver(this, 4));
            } else {
                initResult.observeForever(new LoadResultObserver(this, 4));
            }
        }
    }

    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    @Override
    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    @Override
    public void show(Activity ac, String sceneName, Boolean auto, @NonNull FullScreenShowCallBack callBack) {
        showCallBack = callBack;
        // Any failed gate reports false once and clears showCallBack before the ad is touched.
        if (!Config.isAdEnabled(sceneName, auto) || !LoadConfig.isEnabled(unitId, autoLoad) || SdkHelper.inBackMonitor.isInBackground() || isLimit()) {
            if (showCallBack != null) {
                showCallBack.onShowResult(false);
                showCallBack = null;
            }
            return;
        }
        if (isReady()) {
            // Marks a full-screen ad as showing; dismissal and show failure both reset it.
            FullScreenShowingHelper.showing = true;
            String source = getAdSource();
            // Paid events go to MultiCallbackHandler kind 11 with the scene and with the source
            // read before showing.
            ad.setOnPaidEventListener(new MultiCallbackHandler(11, this, sceneName, source));
            ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    FullScreenShowingHelper.showing = false;
                    if (showCallBack != null) {
                        // Reports whether the reward was earned, not merely that the ad closed.
                        showCallBack.onShowResult(rewarded);
                        showCallBack = null;
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    FullScreenShowingHelper.showing = false;
                    // Drops the failed ad, so isReady is false and a later show needs a new load.
                    ad = null;
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = source;
                    builder.scene = sceneName;
                    builder.errorCode = adError.getCode();
                    builder.errorMessage = adError.getMessage();
                    builder.adUnitId = unitId;
                    logEvent("adShowFailed", builder);
                    if (showCallBack != null) {
                        showCallBack.onShowResult(false);
                        showCallBack = null;
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AdmobLimitUtils.recordClick(AdType.REWARDED_INTERSTITIAL);
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = source;
                    builder.scene = sceneName;
                    builder.adUnitId = unitId;
                    logEvent("adClick", builder);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    AdmobLimitUtils.recordShow(AdType.REWARDED_INTERSTITIAL);
                    // The ad is single use; clearing it at impression, before dismissal, makes
                    // isReady false while the reload below runs.
                    ad = null;
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = source;
                    builder.scene = sceneName;
                    builder.adUnitId = unitId;
                    logEvent("adShow", builder);
                    // 当前广告展示后，加载下一缓存
                    load(null);
                }
            });

            // TaggedCallback kind 19 runs the actual showFullScreenAd on ac.
            TaggedCallback runnable = new TaggedCallback(19, this, ac);
            long delay = Config.getLoadingDelay();
            // Only a positive delay with the dialog enabled takes the delayed path; with a 500 ms
            // delay, the dialog appears and the wrapper runs 500 ms later.
            if (delay > 0 && Config.isLoadingDialogEnabled()) {
                showLoadingDialog(ac);
                //展示一段loading之后再展示广告
                ExecutorUtils.runDelayed(() -> {
                    dismissLoadingDialog();
                    runnable.showFullScreenAd();
                }, delay);
            } else {
                runnable.showFullScreenAd();
            }
        } else {
            // When no ad is ready, a reload starts with no load callback unless one is in flight,
            // and the caller is told false through the passed callBack.
            if (!loading.get()) {
                load(null);
            }
            if (callBack != null) {
                callBack.onShowResult(false);
            }
        }
    }

    /**
     * Builds a non-cancelable dialog with a plain ColorDrawable background, calling setContentView
     * after show. Exceptions are printed and swallowed, so a failed dialog does not stop the
     * delayed display.
     */
    public void showLoadingDialog(Activity ac) {
        try {
            loadingDialog = new Dialog(ac);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            loadingDialog.setCancelable(false);
            loadingDialog.show();
            loadingDialog.setContentView(loadingLayoutId);
            loadingDialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
