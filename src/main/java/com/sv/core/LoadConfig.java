/*
 * Per-unit switch: a unit id set to false in "pref_default" neither loads nor shows, unless the
 * caller forces it.
 */
package com.sv.core;

import com.sv.base_params.utils.ConfigHelper;

public class LoadConfig {
    public static boolean isEnabled(String unitId, boolean force) {
        return force || ConfigHelper.getJsonConfig("pref_default").optBoolean(unitId, true);
    }
}
