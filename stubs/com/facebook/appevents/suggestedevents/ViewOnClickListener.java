// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.suggestedevents;

public final class ViewOnClickListener {
    public String f;

    public static final class Companion {
        public static void c(String predictedEvent, String buttonText, float[] dense) {
        }
    }
}
