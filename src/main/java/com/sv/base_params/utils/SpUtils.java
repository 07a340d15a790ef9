/*
 * Opens the private "sv" SharedPreferences once, caches it in a static field and wraps string
 * reads and writes on it; every stored value in this package goes through this cache.
 */
package com.sv.base_params.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.sv.base_params.IProvider;

public class SpUtils {

    public static SharedPreferences prefs;

    public static SharedPreferences getPrefs() {
        // The first call needs IProvider.appContext or Utils.getApp() to be available.
        if (prefs == null) {
            Context c = IProvider.appContext;
            if (c == null) {
                c = Utils.getApp();
            }
            prefs = c.getSharedPreferences("sv", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static String getString(String str, String str2) {
        return getPrefs().getString(str, str2);
    }

    public static void putString(String str, String str2) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putString(str, str2);
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getString already sees the new value.
        edit.apply();
    }
}
