// Stand-in for the Vungle SDK platform helper (not served) that com.sv.utils.CallbackDispatcher hands an app set id to.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class AndroidPlatform {
    public static void b(AndroidPlatform platform, AppSetIdInfo info) {
    }
}
