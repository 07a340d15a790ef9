// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.iap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;

public final class InAppPurchaseBillingClientWrapperV5V7 {
    public Object a;
    public Class<?> b;
    public Class<?> n;
    public Method v;

    public Object e(InAppPurchaseUtils.IAPProductType productType, List<String> productIds) {
        return null;
    }

    public final class ListenerWrapper implements InvocationHandler {
        public ListenerWrapper(Runnable runnable) {
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            return null;
        }
    }
}
