// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.internal.instrument.crashshield;

public final class CrashShieldHandler {
    public static boolean b;

    public static boolean b(Object o) {
        return false;
    }

    public static void a(Object o, Throwable e) {
    }
}
