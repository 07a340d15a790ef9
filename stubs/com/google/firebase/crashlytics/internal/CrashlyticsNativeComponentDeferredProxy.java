// Stand-in for Firebase (not rebuilt; needs a live service): only the members the app's merged callbacks call.
package com.google.firebase.crashlytics.internal;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponent> b = new AtomicReference<>(null);
}
