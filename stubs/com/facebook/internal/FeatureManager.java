// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.internal;

public final class FeatureManager {
    public interface Callback {
        void e(boolean enabled);
    }

    public enum Feature {
        CrashShield,
        ThreadCheck
    }

    public static boolean b(Feature feature) {
        return false;
    }
}
