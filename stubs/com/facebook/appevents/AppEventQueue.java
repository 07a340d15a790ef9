// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public final class AppEventQueue {
    public static AppEventCollection a = new AppEventCollection();
    public static ScheduledExecutorService b;
    public static ScheduledFuture<?> c;
    public static Runnable d;

    public static void d(FlushReason reason) {
    }
}
