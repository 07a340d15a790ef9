/*
 * Writes debug and error lines to Logcat only when the host app is debuggable, querying the
 * PackageManager on every call.
 */
package com.sv.utils;

import android.util.Log;

import com.sv.core.SdkHelper;

public class LogUtils {

    public interface CallBack {

    }

    public static void logDebug(String msg) {
        if (PackageUtils.isDebuggable(SdkHelper.context)) {
            Log.d("sv-adsdk", msg);
        }
    }

    public static void logError(String msg) {
        if (PackageUtils.isDebuggable(SdkHelper.context)) {
            Log.e("sv-adsdk", msg);
        }
    }

    /**
     * Consent messages go under their own tag.
     */
    public static void logUmpDebug(String msg) {
        if (PackageUtils.isDebuggable(SdkHelper.context)) {
            Log.d("sv-adsdk-ump", msg);
        }
    }


}
