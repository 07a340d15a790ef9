/*
 * Coordinates the UMP consent flow. requestConsent starts a consent info update from the current
 * activity, guarded by the requesting flag. checkAndInit publishes TRUE into consentStatus once
 * consentInformation reports that ads can be requested, and ConsentFormDismissListener calls it
 * after a form closes.
 */
package com.sv.utils;

import app.dispatch.MultiCallback;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.sv.core.SdkHelper;

import java.util.concurrent.atomic.AtomicBoolean;

    public class UmpUtils {
    public static ConsentInformation consentInformation;
    public static final AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Starts false (observers cast the value to Boolean), so the first equals(TRUE) check in
     * checkAndInit fails and TRUE is published once; after that it is not set again.
     */
    public static final MutableLiveData consentStatus = new MutableLiveData<>(false);

    public static void checkAndInit() {
        LogUtils.logUmpDebug("calling Admob ump checkAndInit status:" + (consentInformation != null && consentInformation.canRequestAds()));
        if (consentInformation != null && consentInformation.canRequestAds()) {
            Boolean granted = Boolean.TRUE;
            if (!granted.equals(consentStatus.getValue())) {
                LogUtils.logUmpDebug("calling Admob ump DONE");
                consentStatus.postValue(granted);
            }
        }
    }

    public static void requestConsent(Context context) {
        // Returns at once while a request is marked in flight, so overlapping calls start only one
        // update.
        if (requesting.get()) {
            return;
        }
        LogUtils.logUmpDebug("ready calling Admob ump");
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();
        SdkHelper sdkHelper = SdkHelper.instance;
        Activity activity = InBackMoitor.getCurrentActivity();

        if (activity != null) {
            LogUtils.logUmpDebug("calling Admob ump show by " + activity.getClass().getName());
            // Set before the update starts, so a call made meanwhile returns early.
            if (consentInformation != null){
                requesting.set(true);
                consentInformation.requestConsentInfoUpdate(
                        activity,
                        params,
                        new MultiCallback(activity, 29),
                        formError -> {
                            requesting.set(false);
                            checkAndInit();
                        }
                );
            }
        } else {
            // No activity yet: retry once the first activity is resumed
            LogUtils.logUmpDebug("no activity wait activity create");
            // With no activity the flag is cleared and a CallbackDispatcher for the given context
            // is stored on SdkHelper.
            requesting.set(false);
            SdkHelper.inBackMonitor.pendingCallback = new CallbackDispatcher(context, 0);
        }
    }
}
