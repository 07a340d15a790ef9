// Stand-in for AppLovin MAX (not served): every load answers through its failure callback (no fill).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    public static AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return new AppLovinSdk();
    }

    public static void initializeSdk(Context context) {
    }

    public void setMediationProvider(String provider) {
    }
}
