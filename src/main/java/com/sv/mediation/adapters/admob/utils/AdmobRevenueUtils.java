/*
 * Stores and reads back the most recent revenue value for each auid as a string preference. Both
 * methods build the key from "last_revenue" and auid, so a value written by
 * recordRevenue is found by getLastRevenue.
 */
package com.sv.mediation.adapters.admob.utils;

import com.sv.utils.SpUtils;

public class AdmobRevenueUtils {
    public static Double getLastRevenue(String auid) {
        String key = "last_revenue";
        // Returns 999 when nothing has been recorded for this auid.
        return Double.valueOf(SpUtils.getPrefs().getString(key + auid, "999"));
    }

    public static void recordRevenue(double valueMicros, String auid) {
        String key = "last_revenue";
        SpUtils.putString(key + auid, String.valueOf(valueMicros));
    }
}
