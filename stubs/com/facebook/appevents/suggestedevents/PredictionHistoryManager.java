// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.suggestedevents;

public final class PredictionHistoryManager {
    public static void a(String pathID, String predictedEvent) {
    }
}
