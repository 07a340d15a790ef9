// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;

public final class FacebookSdk {
    public interface GraphRequestCreator {
    }

    public static Context a() {
        return null;
    }

    public static String b() {
        return null;
    }

    public static boolean d() {
        return false;
    }

    public static Executor e() {
        return null;
    }
}
