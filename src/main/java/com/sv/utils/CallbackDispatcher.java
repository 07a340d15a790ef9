/*
 * Routes a Tasks success result to one of two handlers chosen by the type given at construction.
 */
package com.sv.utils;

import com.chartboost.sdk.impl.w1;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.vungle.ads.internal.platform.AndroidPlatform;

public final class CallbackDispatcher
        implements InBackMoitor.FirstActivityCallback, OnSuccessListener {
    public final int type;
    public final Object target;

    public CallbackDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        // Type 1 expects an AndroidPlatform target and an AppSetIdInfo result. Every other type,
        // including 0, casts the target to SuccessTarget, and a mismatched type throws
        // ClassCastException.
        switch (type) {
            case 1:
                AndroidPlatform.b((AndroidPlatform) target, (AppSetIdInfo) result);
                return;
            default:
                w1.a((SuccessTarget) target, result);
        }
    }
}
