/*
 * Wraps one private SharedPreferences file named "adsdk", opened through the utilcode Utils
 * application context.
 */
package com.sv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class SpUtils {

    public static SharedPreferences prefs;

    public static long getLong2(String key, long defaultValue) {
        return getPrefs().getLong(key, defaultValue);
    }

    public static SharedPreferences getPrefs() {
        // Created on first use and cached in the static field, so later calls skip the lookup.
        if (prefs == null) {
            prefs = Utils.getApp().getSharedPreferences("adsdk", Context.MODE_PRIVATE);
        }
        return prefs;
    }


    public static void putBoolean(String key, boolean z) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(key, z);
        // apply updates the in-memory values at once and writes to disk asynchronously, so write
        // failures are not reported to the caller.
        edit.apply();
    }




    public static void putLong(String key, long value) {
        SharedPreferences.Editor putLong = getPrefs().edit();
        putLong.putLong(key, value);
        putLong.apply();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.apply();
    }

}
