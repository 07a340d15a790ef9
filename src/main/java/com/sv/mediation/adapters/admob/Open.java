/*
 * Wraps one AdMob app-open ad unit behind the BaseFullScreen interface. load() waits until
 * Init.initialized is TRUE, then loadAd() requests an AppOpenAd, caches it in appOpenAd and reports
 * the outcome through loadCallback. show() checks the gating rules, attaches paid and full-screen
 * callbacks, then hands display to a TaggedCallback, either at once or after a loading dialog and
 * a configured delay. The cached ad is dropped on impression or show failure, and an impression
 * starts the next load with no callback. The loading flag, revenue and both callback fields are
 * shared by these paths, and every step is logged through logEvent.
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
import com.google.android.gms.ads.appopen.AppOpenAd;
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

public class Open implements BaseFullScreen, BaseAdmobAd {

    /**
     * Used for the request, the enable check, revenue lookups and every logged event.
     */
    public final String adUnitId;
    /**
     * Layout resource set as the content of the loading dialog.
     */
    public final int layoutId;
    /**
     * Only read by logEvent to fill business and platform types; isLimit always uses AdType.OPEN
     * instead.
     */
    public final int adType;
    /**
     * True while a request is in flight; loadAd refuses a new request while it is set, and both
     * load callbacks clear it.
     */
    public final AtomicBoolean loading;
    /**
     * Starts at construction time, so isExpired measures from construction until the first fill.
     */
    public long lastLoadTime = System.currentTimeMillis();
    public AppOpenAd appOpenAd;
    public FullScreenLoadCallBack loadCallback;
    public FullScreenShowCallBack showCallback;
    public Dialog loadingDialog;
    public boolean debugMode = false;
    /**
     * Reset to 0 at each load start and overwritten by setRevenue; its current value is copied
     * into the adFill event.
     */
    public double revenue;
    public long loadStartTime = System.currentTimeMillis();
    public String auid = "";

    public Open(String adUnitId, int layoutId, int adType, boolean debugMode) {
        this.loading = new AtomicBoolean(false);
        this.adUnitId = adUnitId;
        this.layoutId = layoutId;
        this.adType = adType;
        this.debugMode = debugMode;
    }

    /**
     * force skips only the pause check; the enable, in-flight and limit checks still apply. A
     * paused load returns without calling loadCallback, while the later rejections report false.
     */
    public final void loadAd(boolean force) {
        if (!force && Config.isLoadPaused()) {
            return;
        }

        if (!LoadConfig.isEnabled(adUnitId, debugMode)) {
            if (loadCallback != null) loadCallback.onLoadResult(false);
            return;
        }

        // A request already in flight also reports false here, even though that request may still
        // report true when it completes.
        if (loading.get() || isLimit()) {
            if (loadCallback != null) loadCallback.onLoadResult(false);
            return;
        }
        // Start time for speedtime in both load callbacks.
        loadStartTime = System.currentTimeMillis();
        AdLogParams.Builder builder = new AdLogParams.Builder();
        builder.adUnitId = adUnitId;
        logEvent("adLoad", builder);

        revenue = 0D;
        AdRequest request = new AdRequest.Builder().build();
        // Loads with the SDK application context, so no activity is needed to fetch the ad.
        AppOpenAd.load(SdkHelper.context, adUnitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd open) {
                super.onAdLoaded(open);
                lastLoadTime = System.currentTimeMillis();
                loading.set(false);
                // Must be assigned before getAdSource below, which reads the source from
                // appOpenAd.
                appOpenAd = open;
                AdLogParams.Builder builder = new AdLogParams.Builder();
                String s = getAdSource();
                builder.adSource = s;
                // Integer seconds, truncated: a fill after 2,500 ms gives (2500) / 1000 = 2.
                builder.speedtime = (System.currentTimeMillis() - loadStartTime) / 1000;
                builder.revenue = revenue;
                builder.adUnitId = adUnitId;
                logEvent("adFill", builder);
                if (null != loadCallback) {
                    loadCallback.onLoadResult(true);
                    // Open passes the unit id, the format "open" and the loaded ad to onAdReady
                    // after the boolean result.
                    loadCallback.onAdLoaded(adUnitId, "open", "AdMob_My", open);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                loading.set(false);
                // Clears any earlier cached ad, so isReady is false after a failed load.
                appOpenAd = null;
                AdLogParams.Builder builder = new AdLogParams.Builder();
                builder.speedtime = (System.currentTimeMillis() - loadStartTime) / 1000;
                builder.errorCode = adError.getCode();
                builder.errorinfo = adError.getMessage();
                builder.adUnitId = adUnitId;
                logEvent("adLoadFailed", builder);
                if (loadCallback != null) loadCallback.onLoadResult(false);
            }
        });
        // Marks the request in flight; the callbacks above set it back to false.
        loading.set(true);
    }

    /**
     * Overwrites adNetwork, adBusinessType and platfromType on every builder, so callers set only
     * the event-specific fields.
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
     * The field is nulled only when the dialog was showing or dismiss throws; a dialog that exists
     * but is not showing stays referenced.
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
        // Any null link in the chain, including a null appOpenAd before the first fill, is caught
        // and yields null, so logged events may carry a null source.
        try {
            return appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdSourceName();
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
        // Any type other than 1 or 5 leaves md null and returns 0; a lookup that throws or a value
        // of 0 or less also gives 0.
        try {
            AdValue md = null;
            if (type == 1) {
                md = AdmobAdValueUtils.findAdValue(appOpenAd);
            } else if (type == 5) {
                md = AdmobAdValueMediationUtils.findAdValue(appOpenAd, adUnitId);
            }
            if (md != null && md.valueMicros > 0) {
                // Micros to currency units: 1,250,000 micros gives 1.25.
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
        // Looked up by unit id, not by the currently cached ad.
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
        // The difference is in milliseconds, so the configured expiry is read as milliseconds:
        // with 3,600,000 and a fill 4,000,000 ms ago, this is true. isReady does not consult it.
        return System.currentTimeMillis() - lastLoadTime > Config.getExpireTime();
    }

    /**
     * @return whether the show limit for open ads is reached.
     */
    @Override
    public boolean isLimit() {
        // The limit is counted per ad format, so every Open instance shares it.
        return AdmobLimitUtils.isLimit(AdType.OPEN);
    }

    /**
     * @return have ad loaded.
     */
    @Override
    public boolean isReady() {
        // Only checks that an ad is cached; it may already be expired.
        return appOpenAd != null;
    }

    /**
     * Ad start loading.
     *
     * @param loadCallback callback
     */
    @Override
    public void load(FullScreenLoadCallBack loadCallback) {
        // Replaces any earlier callback; the show paths pass null, which drops a pending caller's
        // callback.
        this.loadCallback = loadCallback;
        LiveData<Boolean> ld = Init.initialized;
        // Only TRUE loads at once; null or false falls through to wait for a change.
        if (Boolean.TRUE.equals(ld.getValue())) {
            loadAd(true);
            return;
        }
        // Not initialized yet: load once the init state changes.
        Activity activity = InBackMoitor.getCurrentActivity();
        if (activity instanceof ComponentActivity) {
            // Bound to the activity's lifecycle, so the observer is removed when that activity is
            // destroyed; LoadResultObserver gets this instance and 2.
            ld.observe(((ComponentActivity) activity), new LoadResultObserver(this, 2));
            return;
        }
        // No activity to bind to, so the observer stays registered until something removes it.
        ld.observeForever(new LoadResultObserver(this, 2));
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
        // Stored before gating so rejections and the content callbacks reach the caller through
        // the field, which is then cleared.
        this.showCallback = showCallback;

        // Any failing gate reports false and clears the callback: placement rules, unit enabled,
        // app in foreground and show limit not reached.
        if (!Config.isAdEnabled(placement, fromClickDirect) || !LoadConfig.isEnabled(this.adUnitId, debugMode) || SdkHelper.inBackMonitor.isInBackground() || isLimit()) {
            if (this.showCallback != null) {
                this.showCallback.onShowResult(false);
                this.showCallback = null;
            }
            return;
        }

        if (isReady()) {
            // Set before display and cleared only in the dismiss and show-failure callbacks.
            FullScreenShowingHelper.showing = true;
            // Captured once as final, so every callback logs the source even after appOpenAd is
            // nulled on impression.
            final String adSource = getAdSource();
            // Paid events go to a MultiCallbackHandler built with 9, this instance, the placement
            // and the source.
            appOpenAd.setOnPaidEventListener(new MultiCallbackHandler(9, this, placement, adSource));
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    FullScreenShowingHelper.showing = false;
                    if (null != Open.this.showCallback) {
                        // For an app-open ad a normal dismissal always reports success.
                        Open.this.showCallback.onShowResult(true);
                        Open.this.showCallback = null;
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    FullScreenShowingHelper.showing = false;
                    // Drops the failed ad so the next show finds nothing ready and triggers a
                    // load.
                    appOpenAd = null;
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.frequency = placement;
                    builder.errorCode = adError.getCode();
                    builder.errorinfo = adError.getMessage();
                    builder.adUnitId = adUnitId;
                    logEvent("adShowFailed", builder);
                    if (null != Open.this.showCallback) {
                        Open.this.showCallback.onShowResult(false);
                        Open.this.showCallback = null;
                    }

                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    // Counts this impression toward the limit that isLimit checks.
                    AdmobLimitUtils.recordShow(AdType.OPEN);
                    appOpenAd = null;
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.frequency = placement;
                    builder.adUnitId = adUnitId;
                    logEvent("adShow", builder);
                    // Starts the next load with a null callback, replacing the stored
                    // loadCallback; appOpenAd was nulled just above so the new fill is cached.
                    load(null);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();

                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    // Counted separately from shows by the same limit helper.
                    AdmobLimitUtils.recordClick(AdType.OPEN);
                    AdLogParams.Builder builder = new AdLogParams.Builder();
                    builder.adSource = adSource;
                    builder.frequency = placement;
                    builder.adUnitId = adUnitId;
                    logEvent("adClick", builder);
                }
            });

            // Built with 17, this instance and the target activity; its showFullScreenAd performs
            // the actual display.
            TaggedCallback cl =
                    new TaggedCallback(17, this, activity);
            long lg = Config.getLoadingDelay();
            // Optionally show a loading dialog and display the ad after the configured delay.
            if (lg > 0 && Config.isLoadingDialogEnabled()) {
                showLoadingDialog(activity);
                // The dialog is shown first, then the delayed task built with 6, this instance and
                // cl runs after lg milliseconds.
                ExecutorUtils.runDelayed(() -> {
                    dismissLoadingDialog();
                    cl.showFullScreenAd();
                }, lg);
            } else {
                cl.showFullScreenAd();
            }
        } else {
            // Not ready: starts a background load with no callback unless one is in flight and
            // reports false at once, so the caller must call show again later.
            if (!loading.get()) {
                load(null);
            }
            if (showCallback != null) showCallback.onShowResult(false);
        }
    }

    /**
     * Any failure, such as a null window, is only printed, and loadingDialog may keep a dialog
     * that never showed.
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
