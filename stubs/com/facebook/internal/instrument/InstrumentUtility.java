// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.internal.instrument;

import com.facebook.GraphRequest;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InstrumentUtility {
    public static void a(String fileName) {
    }

    public static File b() {
        return null;
    }

    public static JSONObject e(String fileName) {
        return null;
    }

    public static void f(String key, JSONArray reports, GraphRequest.Callback callback) {
    }
}
