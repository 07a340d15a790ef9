// Stand-in for AppLovin MAX (not served): every load answers through its failure callback (no fill).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
