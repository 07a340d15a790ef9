/*
 * When a consent form closes, with or without an error, logs the event and calls
 * UmpUtils.checkAndInit to publish consent if ads may now be requested; formError is not
 * inspected.
 */
package com.sv.utils;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentFormDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public final void onConsentFormDismissed(FormError formError) {
        AtomicBoolean atomicBoolean = UmpUtils.requesting;
        String concat = "calling Admob ump loadAndShowConsentFormIfRequired ";
        LogUtils.logUmpDebug(concat);
        UmpUtils.checkAndInit();
    }
}
