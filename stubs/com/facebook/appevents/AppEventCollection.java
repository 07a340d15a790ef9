// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents;

import java.util.HashSet;
import java.util.Set;

public class AppEventCollection {
    public int c() {
        return 0;
    }

    public SessionEventsState d(AccessTokenAppIdPair accessTokenAppIdPair) {
        return null;
    }

    public Set<AccessTokenAppIdPair> e() {
        return new HashSet<>();
    }
}
