// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.internal.instrument.anrreport;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ANRHandler {
    public static final AtomicBoolean a = new AtomicBoolean();

    public static void a() {
    }
}
