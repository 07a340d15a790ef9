/*
 * Receives AdMob's initialization-complete callback; its body only reads Init.initialized into a
 * local and sets no value.
 */
package com.sv.mediation.adapters.admob;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdmobInitCompleteListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        MutableLiveData<Boolean> liveData = Init.initialized;
    }
}
