/*
 * Starts the Mobile Ads SDK at most once through init, waiting for UmpUtils.consentStatus to hold
 * Boolean.TRUE before initSdk runs; the shared initialized value is what Banner and Interstitial
 * loads check and wait on.
 */
package com.sv.mediation.adapters.admob;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.MobileAds;
import com.sv.base.BaseSdkInit;
import com.sv.core.SdkHelper;
import com.sv.utils.PackageUtils;
import com.sv.utils.UmpUtils;

public class Init implements BaseSdkInit {

    /**
     * The starting value is the Integer 0, which Boolean.TRUE.equals rejects, so the checks treat
     * the SDK as uninitialized until a Boolean true is present.
     */
    public static final MutableLiveData initialized = new MutableLiveData<>(0);

    @Override
    public void init(Context context, SdkInitListener l) {
        if (Boolean.TRUE.equals(initialized.e())) {
            if (l != null) l.onInitResult(true);
            return;
        }

        if (Boolean.TRUE.equals(UmpUtils.consentStatus.e())) {
            initSdk(context, l);
        } else {
            UmpUtils.consentStatus.g(new InitObserver(this, context, l));
        }
    }
    public static void initSdk(Context context, SdkInitListener l) {
        if (PackageUtils.isDebuggable(SdkHelper.context)) Log.d("sv-adsdk-adapter", "Admob SDK init");
        // The listener is told of success right after MobileAds.initialize is called, without
        // waiting for AdmobInitCompleteListener.
        MobileAds.initialize(context, new AdmobInitCompleteListener());
        initialized.k(true);
        if (PackageUtils.isDebuggable(SdkHelper.context)) Log.d("sv-adsdk-adapter", "Admob SDK init Finish");
        if (l != null) l.onInitResult(true);
    }
}
