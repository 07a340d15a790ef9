/*
 * Reports whether the app's own package carries the debuggable flag.
 */
package com.sv.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class PackageUtils {
    @SuppressWarnings("all")
    public static boolean isDebuggable(Context context) {
        // Any exception, such as the NullPointerException from a null context or a missing
        // package, is printed and yields false.
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return (0 != (applicationInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
