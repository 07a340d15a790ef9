/*
 * Receives the result of the install referrer connection that StartupTask starts, and stores a
 * non-empty referrer under the key that BaseRequestParams sends as "rf".
 */
package com.sv.base_params.utils;

import android.os.BaseBundle;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

class ReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient referrerClient;

    public ReferrerListener(InstallReferrerClient referrerClient) {

        this.referrerClient = referrerClient;
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        final InstallReferrerClient referrerClient = this.referrerClient;
        switch (responseCode) {
            // Only response code 0 reads the referrer; every other code is ignored.
            case 0:
                try {
                    ReferrerDetails details = referrerClient.getInstallReferrer();
                    BaseBundle bundle = details.a;
                    // A null or empty referrer leaves any previously stored value unchanged.
                    if(bundle.getString("install_referrer")!=null && ! bundle.getString("install_referrer").isEmpty()){
                        Log.d("base-params", "init rf:" + bundle.getString("install_referrer"));
                        SpUtils.putString("pref_request_params_ref", bundle.getString("install_referrer"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        referrerClient.endConnection();
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
    }
}
