// Stand-in for Firebase (not rebuilt; needs a live service): only the members the app's merged callbacks call.
package com.google.firebase.remoteconfig.internal;

import java.net.HttpURLConnection;

public class ConfigRealtimeHttpClient {
    public static final int[] p = new int[0];
    public String l;

    public String c(String namespace) {
        return null;
    }

    public void j(HttpURLConnection connection, String installationId, String installationToken) {
    }
}
