// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.internal;

public final class ActivityLifecycleTracker {
    public static SessionInfo g;
}
