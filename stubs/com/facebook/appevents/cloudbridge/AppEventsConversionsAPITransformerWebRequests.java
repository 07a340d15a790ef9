// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.cloudbridge;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppEventsConversionsAPITransformerWebRequests {
    public static final Set<Integer> a = new HashSet<>();
    public static final Set<Integer> b = new HashSet<>();
    public static int e;

    public static List<Object> b() {
        return new ArrayList<>();
    }
}
