// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void a(android.content.Context context, SdkInitializationListener listener, String accountId, org.json.JSONObject consent) {
    }

    public static void b() {
    }

    public static void c(SdkInitializationListener listener, String error) {
    }
}
