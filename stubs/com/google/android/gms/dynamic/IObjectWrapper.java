// Stand-in for Google Mobile Ads internals (not served): only the members com.applovin.impl.I1 calls.
package com.google.android.gms.dynamic;

import android.os.IBinder;

public interface IObjectWrapper {
    abstract class Stub {
        public static IObjectWrapper asInterface(IBinder binder) {
            return null;
        }
    }
}
