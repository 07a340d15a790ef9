// Stand-in for Google Mobile Ads internals (not served): only the members com.applovin.impl.I1 calls.
package com.google.android.gms.internal.ads;

public final class zzdo {
    public static void zzf(String tag, String message) {
    }
}
