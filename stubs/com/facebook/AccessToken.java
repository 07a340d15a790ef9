// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook;

public final class AccessToken {
    public static final class Companion {
        public static AccessToken b() {
            return null;
        }
    }
}
