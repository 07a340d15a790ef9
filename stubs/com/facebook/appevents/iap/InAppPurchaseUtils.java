// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.iap;

import java.lang.reflect.Method;

public final class InAppPurchaseUtils {
    public enum IAPProductType {
        INAPP,
        SUBS
    }

    public static Object d(Class<?> clazz, Method method, Object obj, Object... args) {
        return null;
    }
}
