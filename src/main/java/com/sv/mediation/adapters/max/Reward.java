package com.sv.mediation.adapters.max;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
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
import com.sv.utils.InBackMoitor;
import com.sv.utils.LogUtils;
import com.sv.utils.RevenueUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @brief max 激励广告
 */
public class Reward implements BaseFullScreen {
    public final String adUnitId;
    public MaxRewardedAd rewardedAd;
    public final int adType;
    public final int loadingLayoutId;
    public boolean rewarded = false;
    public final AtomicBoolean loading = new AtomicBoolean(false);
    public FullScreenLoadCallBack loadCallBack;
    public FullScreenShowCallBack showCallBack;
    public Dialog loadingDialog;
    public long loadedAt = System.currentTimeMillis();
    public String adSource = "";
    public double revenue;
    public boolean consent = false;
    public String auid = "";

    public Reward(String adUnitId, int loadingLayoutId, int adType, boolean consent) {
        this.adUnitId = adUnitId;
        this.loadingLayoutId = loadingLayoutId;
        this.adType = adType;
        this.consent = consent;
    }

    public final void doLoad(boolean startLoad) {
        if (!startLoad && Config.isLoadPaused()) {
            return;
        }
        if (!LoadConfig.isEnabled(adUnitId, consent)) {
            if (loadCallBack != null) {
                loadCallBack.onLoadResult(false);
            }
            return;
        }
        if (Init.sdk == null) {
            if (loadCallBack != null) {
                loadCallBack.onLoadResult(false);
            }
            return;
        }
        if (loading.get()) {
            if (loadCallBack != null) {
                loadCallBack.onLoadResult(false);
            }
            return;
        }
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adUnitId = adUnitId;
        logEvent("adLoad", builder);
        revenue = 0L;
        loadStartTime = System.currentTimeMillis();
        if (rewardedAd == null) {
            rewardedAd = MaxRewardedAd.getInstance(adUnitId, Init.sdk, SdkHelper.context);
            rewardedAd.setListener(new MaxRewardedAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    adSource = ad.getNetworkName();
                    loadedAt = System.currentTimeMillis();
                    loading.set(false);
                    revenue = ad.getRevenue();
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = ad.getNetworkName();
                    long duration = (System.currentTimeMillis() - loadStartTime) / 1000;
                    builder.duration = duration;
                    builder.adUnitId = adUnitId;
                    builder.networkPlacement = ad.getNetworkPlacement();
                    logEvent("adFill", builder);
                    if(loadCallBack != null){
                        loadCallBack.onLoadResult(true);
                    }
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    loading.set(false);
                    LogUtils.logDebug("loadMax onRewardedVideoAdFailed " + error.getMessage());
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    long duration = (System.currentTimeMillis() - loadStartTime) / 1000;
                    builder.duration = duration;
                    builder.errorCode = error.getCode();
                    builder.errorMessage = error.getMessage();
                    builder.adUnitId = Reward.this.adUnitId;
                    logEvent("adLoadFailed", builder);
                    if(loadCallBack != null){
                        loadCallBack.onLoadResult(false);
                    }
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = ad.getNetworkName();
                    builder.placement = ad.getPlacement();
                    builder.adUnitId = Reward.this.adUnitId;
                    builder.networkPlacement = ad.getNetworkPlacement();
                    logEvent("adShow", builder);
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                    FullScreenShowingHelper.showing = false;
                    if(showCallBack != null){
                        showCallBack.onShowResult(rewarded);
                        showCallBack = null;
                    }
                    Reward.this.load(null);
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = ad.getNetworkName();
                    builder.placement = ad.getPlacement();
                    builder.adUnitId = Reward.this.adUnitId;
                    builder.networkPlacement = ad.getNetworkPlacement();
                    logEvent("adClick", builder);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                    FullScreenShowingHelper.showing = false;
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = ad.getNetworkName();
                    builder.placement = ad.getPlacement();
                    builder.errorCode = error.getCode();
                    builder.errorMessage = error.getMessage();
                    builder.adUnitId = Reward.this.adUnitId;
                    builder.networkPlacement = ad.getNetworkPlacement();
                    logEvent("adShowFailed", builder);
                    if(showCallBack != null){
                        showCallBack.onShowResult(false);
                        showCallBack = null;
                    }
                }

                @Override
                public void onUserRewarded(MaxAd ad, MaxReward reward) {
                    rewarded = true;
                }
            });
            rewardedAd.setRevenueListener(new MaxAdRevenueListener() {
                @Override
                public void onAdRevenuePaid(@NonNull MaxAd ad) {
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.networkName = ad.getNetworkName();
                    builder.placement = ad.getPlacement();
                    builder.adUnitId = adUnitId;
                    builder.value = builder.revenue = ad.getRevenue();
                    builder.currency = "USD";
                    builder.networkPlacement = ad.getNetworkPlacement();
                    logEvent("adRevenue", builder);
                    RevenueUtils.trackRevenue(ad.getRevenue());
                    RevenueUtils.saveHighestRevenue(ad.getRevenue(), auid, "Max");
                }
            });
        }
        if(rewardedAd.isReady()){
            if(loadCallBack != null){
                loadCallBack.onLoadResult(true);
            }
        }else{
            rewarded = false;
            loading.set(true);
            adSource = "";

            //fetch high revenue
            if(Config.isFloorPriceEnabled()){
                MaxRewardedAd finalRewardedAd = rewardedAd;
                finalRewardedAd.setExtraParameter("jC7Fp", RevenueUtils.getHighestRevenue(auid).toString());
            }
            rewardedAd.loadAd();
        }
    }

    public long loadStartTime = System.currentTimeMillis();

    public final void logEvent(String eventName, AdLogParams.Builder builder) {
        AdType adTypeEnum = AdType.fromValue(adType);
        builder.mediation = "Max";
        builder.adType = adTypeEnum.typeId;
        builder.format = adTypeEnum.typeName;
        AdSdkEventUtils.logEvent(builder.build().toParams(), eventName);
    }

    @Override
    public boolean isReady() {
        return null != rewardedAd && rewardedAd.isReady();
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() - loadedAt > Config.getExpireTime();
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
    public void load(FullScreenLoadCallBack loadCallBack) {
        this.loadCallBack = loadCallBack;
        if (Boolean.TRUE.equals(Init.initialized.getValue())) {
            doLoad(true);
        } else {
            Activity activity = InBackMoitor.getCurrentActivity();
            if (!(activity instanceof ComponentActivity)) {
                Init.initialized.observeForever(new LoadResultObserver(this, 8));
                return;
            }
            Init.initialized.observe((ComponentActivity) activity, new LoadResultObserver(this, 8));
        }
    }

    @Override
    public void setAuid(String auid) {
        this.auid = auid;
    }

    @Override
    public void show(Activity activity, String scene, Boolean interInterval, @NonNull FullScreenShowCallBack asyncCallBack) {
        showCallBack = asyncCallBack;
        if (!Config.isAdEnabled(scene, interInterval) || !LoadConfig.isEnabled(this.adUnitId, consent)) {
            if (showCallBack != null) {
                showCallBack.onShowResult(false);
                showCallBack = null;
            }
            return;
        }
        if (SdkHelper.inBackMonitor.isInBackground()) {
            if (showCallBack != null) {
                showCallBack.onShowResult(false);
                showCallBack = null;
            }
            return;
        }
        if (null == rewardedAd || !rewardedAd.isReady()) {
            if (!loading.get()) {
                load(null);
            }
            if (asyncCallBack != null) {
                asyncCallBack.onShowResult(false);
            }
            return;
        }
        FullScreenShowingHelper.showing = true;
        Runnable showAd = () -> rewardedAd.showAd(scene, activity);

        //loading
        long loadingTime = Config.getLoadingDelay();
        if (loadingTime > 0 && Config.isLoadingDialogEnabled()) {
            showLoadingDialog(activity);
            ExecutorUtils.runDelayed(() -> {
                dismissLoadingDialog();
                showAd.run();
            }, loadingTime);
        } else {
            showAd.run();
        }
    }

    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            loadingDialog = null;
        }
    }

    public void showLoadingDialog(Activity context) {
        try {
            loadingDialog = new Dialog(context);
            loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable());//背景透明
            loadingDialog.setCancelable(false);//不可以用“返回键”取消
            loadingDialog.show();
            loadingDialog.setContentView(loadingLayoutId);
            loadingDialog.setCanceledOnTouchOutside(false);//不可以取消
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
