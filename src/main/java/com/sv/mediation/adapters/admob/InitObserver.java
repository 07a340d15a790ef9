/*
 * Starts an SDK once an observed LiveData reports true. Kind 0 initializes the AdMob adapter
 * through Init.initSdk, and kind 1 initializes the AppLovin MAX adapter with the stored SDK key.
 * The constructor chosen fixes the kind, false values do nothing, and the first true one removes
 * the observer from UmpUtils.consentStatus, the only LiveData it observes.
 */
package com.sv.mediation.adapters.admob;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.sv.base.BaseSdkInit;
import com.sv.utils.UmpUtils;

public final class InitObserver implements Observer {
    public final int kind;
    public final Context context;
    public final Object target;
    public final BaseSdkInit.SdkInitListener listener;
    private static boolean admobStarted;

    public InitObserver(Context context, String sdkKey, BaseSdkInit.SdkInitListener listener) {
        kind = 1;
        this.context = context;
        // Holds the SDK key for kind 1 and the Init instance for kind 0; only kind 1 reads it.
        this.target = sdkKey;
        this.listener = listener;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Context context = this.context;
        Object target = this.target;
        BaseSdkInit.SdkInitListener listener = this.listener;
        // The value is unboxed in the checks below, so it must be a non-null Boolean.
        Boolean initialized = (Boolean) value;
        // Consent is waited for once: the observer lets go of its context and listener when it comes.
        if (initialized) UmpUtils.consentStatus.removeObserver(this);
        switch (kind) {
            case 0:
                if (initialized) {
                    if (admobStarted) {
                        if (listener != null) listener.onSdkInitFinished(true);
                    } else {
                        admobStarted = true;
                        Init.initSdk(context, listener);
                    }
                }
                return;
            default:
                if (initialized) {
                    com.sv.mediation.adapters.max.Init.initSdk(context, (String) target, listener);
                }
                return;
        }
    }

    public InitObserver(Init init, Context context, BaseSdkInit.SdkInitListener listener) {
        kind = 0;
        this.target = init;
        this.context = context;
        this.listener = listener;
    }
}
