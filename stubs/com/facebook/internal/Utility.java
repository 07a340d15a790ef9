// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.internal;

import android.content.Context;

public final class Utility {
    public static String n(Context context) {
        return null;
    }

    public static String u(String algorithm, byte[] bytes) {
        return null;
    }

    public static boolean y() {
        return false;
    }
}
