// Stand-in for the Vungle SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.vungle.ads.internal;

import android.content.Context;
import kotlin.Lazy;

public final class VungleInitializer {
    public static void c(Context context, String appId, VungleInitializer initializer, Lazy<?> platform) {
    }
}
