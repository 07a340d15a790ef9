// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.suggestedevents;

import org.json.JSONObject;

public final class FeatureExtractor {
    public static float[] a(String appName, JSONObject viewHierarchy) {
        return null;
    }

    public static String c(String buttonText, String activityName, String appName) {
        return null;
    }
}
