// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents;

import android.os.Bundle;

public class AppEventsLoggerImpl {
    public void c(Bundle parameters, String eventName) {
    }

    public void d(Bundle parameters, String eventName) {
    }

    public void g(Bundle parameters, String eventName) {
    }

    public static final class Companion {
        public static AppEventsLogger.FlushBehavior c() {
            return AppEventsLogger.FlushBehavior.EXPLICIT_ONLY;
        }
    }
}
