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
     * Starts false (observers cast the value to Boolean), so the checks treat the SDK as
     * uninitialized until true is present.
     */
    public static final MutableLiveData initialized = new MutableLiveData<>(false);

    @Override
    public void init(Context context, SdkInitListener l) {
        if (Boolean.TRUE.equals(initialized.getValue())) {
            if (l != null) l.onSdkInitFinished(true);
            return;
        }

        if (Boolean.TRUE.equals(UmpUtils.consentStatus.getValue())) {
            initSdk(context, l);
        } else {
            UmpUtils.consentStatus.observeForever(new InitObserver(this, context, l));
        }
    }
    public static void initSdk(Context context, SdkInitListener l) {
        if (PackageUtils.isDebuggable(SdkHelper.context)) Log.d("sv-adsdk-adapter", "Admob SDK init");
        // The listener is told of success right after MobileAds.initialize is called, without
        // waiting for AdmobInitCompleteListener.
        MobileAds.initialize(context, new AdmobInitCompleteListener());
        initialized.postValue(true);
        if (PackageUtils.isDebuggable(SdkHelper.context)) Log.d("sv-adsdk-adapter", "Admob SDK init Finish");
        if (l != null) l.onSdkInitFinished(true);
    }
}
