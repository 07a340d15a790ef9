// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.internal.instrument.anrreport;

import android.app.ActivityManager;

import java.util.concurrent.ScheduledExecutorService;

public final class ANRDetector {
    public static ScheduledExecutorService b;
    public static Runnable d;

    public static void a(ActivityManager am) {
    }
}
