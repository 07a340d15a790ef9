// Stand-in for ExoPlayer (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.exoplayer2.analytics;

public class DefaultAnalyticsCollector {
    public android.util.SparseArray<AnalyticsListener.EventTime> g;
}
