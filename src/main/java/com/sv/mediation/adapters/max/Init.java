/*
 * Initializes the AppLovin SDK with the MAX key from ad config and publishes readiness through the
 * shared initialized LiveData. Banner and Interstitial wait on that LiveData and use the static
 * sdk instance. init skips work when the same key was already initialized, and it defers initSdk
 * until UmpUtils reports consent when consent is not yet true.
 */
package com.sv.mediation.adapters.max;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.sv.base.BaseSdkInit;
import com.sv.core.AdConfig;
import com.sv.core.SdkHelper;
import com.sv.entity.AdConfigResponse;
import com.sv.mediation.adapters.admob.InitObserver;
import com.sv.utils.PackageUtils;
import com.sv.utils.UmpUtils;

public class Init implements BaseSdkInit {

    /**
     * Stays null until initSdk runs; the ad adapters refuse to load while it is null.
     */
    public static AppLovinSdk sdk;
    public static final MutableLiveData<Boolean> initialized = new MutableLiveData<>(false);
    /**
     * The key used in the last initSdk; init compares against it to avoid re-initializing.
     */
    public static String maxKey = "";

    /**
     * Consent and do-not-sell are set before the instance is created. initialized becomes true
     * right after initializeSdk is called, with no completion callback awaited, and maxKey is
     * recorded last.
     */
    public static void initSdk(Context context, String key, SdkInitListener sdkInitListener) {
        AppLovinPrivacySettings.setHasUserConsent(true, context);
        AppLovinPrivacySettings.setDoNotSell(false, context);
        sdk = AppLovinSdk.getInstance(key, new AppLovinSdkSettings(context), context);
        sdk.setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(context);
        String msg = "MAX SDK init Finish";
        if (PackageUtils.isDebuggable(SdkHelper.context)) {
            Log.d("sv-adsdk-adapter", msg);
        }
        initialized.postValue(Boolean.TRUE);
        if (sdkInitListener != null) {
            sdkInitListener.onSdkInitFinished(true);
        }
        Init.maxKey = key;
    }

    @Override
    public void init(Context context, SdkInitListener sdkInitListener) {
        AdConfigResponse.UnitsDTO adUnit = AdConfig.getUnits("max_key");
        if (adUnit != null && adUnit.getParams() != null && adUnit.getParams().size() > 0) {
            // Only the first parameter of the max_key unit is used as the SDK key.
            String key = adUnit.getParams().get(0).getValue();
            //上次初始化过并且key没有变化，不再重复初始化
            if (Boolean.TRUE.equals(initialized.getValue()) && key.equals(maxKey)) {
                String msg = "max key same " + key;
                if (PackageUtils.isDebuggable(SdkHelper.context)) {
                    Log.d("sv-adsdk-adapter", msg);
                }
                sdkInitListener.onSdkInitFinished(true);
                return;
            }
            if (Boolean.TRUE.equals(UmpUtils.consentStatus.getValue())) {
                initSdk(context, key, sdkInitListener);
            } else {
                // InitObserver receives the context, key and listener so initialization can
                // proceed once consent status changes.
                UmpUtils.consentStatus.observeForever(new InitObserver(context, key, sdkInitListener));
            }

        } else {
            // A missing unit, missing params or an empty params list is reported as a failed init.
            String msg = "MAX SDK init failed msg:empty max key";
            if (PackageUtils.isDebuggable(SdkHelper.context)) {
                Log.e("sv-adsdk-adapter", msg);
            }
            if (sdkInitListener != null) {
                sdkInitListener.onSdkInitFinished(false);
            }
        }
    }

}
