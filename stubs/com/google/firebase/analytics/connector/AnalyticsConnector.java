// Stand-in for Firebase (not rebuilt; needs a live service): only the members the app's merged callbacks call.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void a(String origin, String name, Bundle params);
}
