// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.iap;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class InAppPurchaseBillingClientWrapperV2V4 {
    public Object a;
    public Class<?> b;
    public Class<?> e;
    public Method i;
    public InAppPurchaseSkuDetailsWrapper k;

    public final class SkuDetailsResponseListenerWrapper implements InvocationHandler {
        public SkuDetailsResponseListenerWrapper(Runnable runnable) {
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            return null;
        }
    }
}
