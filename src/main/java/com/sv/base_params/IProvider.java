/*
 * Holds the application context for the request parameters; readers fall back to Utils.getApp()
 * while it is unset.
 */
package com.sv.base_params;

import android.annotation.SuppressLint;
import android.content.Context;

public class IProvider {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
}
