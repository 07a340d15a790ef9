// Stand-in for Google UMP consent (not served): consent is not required.
package com.google.android.ump;

import android.app.Activity;

/**
 * Declares only the ad-request check and the update request with its two callbacks, while the UMP
 * interface also has members such as getConsentStatus and reset.
 */
public interface ConsentInformation {
    boolean canRequestAds();

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params, OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
