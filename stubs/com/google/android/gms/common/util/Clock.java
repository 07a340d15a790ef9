// Stand-in for Google Mobile Ads internals (not served): only the members com.applovin.impl.I1 calls.
package com.google.android.gms.common.util;

public interface Clock {
    long currentTimeMillis();
}
