// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents;

public final class AnalyticsUserIDStore {
    public static void a() {
    }
}
