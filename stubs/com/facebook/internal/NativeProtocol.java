// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class NativeProtocol {
    public static final List<NativeAppInfo> b = new ArrayList<>();
    public static final AtomicBoolean d = new AtomicBoolean();

    public static class NativeAppInfo {
        public void a(boolean force) {
        }
    }
}
