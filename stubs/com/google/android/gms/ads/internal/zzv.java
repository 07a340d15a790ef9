// Stand-in for Google Mobile Ads internals (not served): only the members com.applovin.impl.I1 calls.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;

public final class zzv {
    public static Clock zzC() {
        return null;
    }
}
