/*
 * Returns a timestamp recorded the first time it is requested, and holds the did value that
 * StartupTask resolves.
 */
package com.sv.base_params.utils;

import android.content.SharedPreferences;

public class ParamsHelper {
    public static long getFirstInstallTime() {
        SharedPreferences prefs = SpUtils.getPrefs();
        SharedPreferences.Editor edit;
        long firstInstallTime = prefs.getLong("pref_request_params_fi", -1);
        // -1 marks a missing value; the current time is stored then, so every later call returns
        // that first timestamp.
        if (firstInstallTime == -1) {
            firstInstallTime = System.currentTimeMillis();
            edit = SpUtils.getPrefs().edit();
            edit.putLong("pref_request_params_fi", firstInstallTime);
            edit.apply();
        }
        return firstInstallTime;
    }
    public static String did;
}
