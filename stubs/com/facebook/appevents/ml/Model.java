// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.ml;

import java.util.HashMap;
import java.util.Map;

public final class Model {
    public static final Map<String, String> m = new HashMap<>();

    public Model(Map<String, MTensor> weights) {
    }
}
