/*
 * Show and load gates of the ad SDK, read from the "pref_default" config, and the local settings
 * the host app sets (loading dialog delay).
 */
package com.sv.core;

import com.sv.base_params.utils.ConfigHelper;

public class Config {
    /**
     * Delay before a full-screen ad, with the loading dialog showing; used when enabled is true.
     */
    public static long delayMillis = 0L;
    public static boolean enabled = false;
    public static long expireMillis = 3600000L;
    public static double revenueCap = 1D;

    /**
     * A placement set in "pref_default" decides; otherwise isSub does (false closes it).
     */
    public static boolean isAdEnabled(String placement, Boolean isSub) {
        return ConfigHelper.getJsonConfig("pref_default").optBoolean(placement, Boolean.TRUE.equals(isSub));
    }

    /**
     * Pauses the loads that start on their own (after SDK init); direct loads still run.
     */
    public static boolean isLoadPaused() {
        return ConfigHelper.getJsonConfig("pref_default").optBoolean("is_load_pause", false);
    }

    public static long getExpireTime() {
        return expireMillis;
    }

    public static long getLoadingDelay() {
        return delayMillis;
    }

    public static boolean isLoadingDialogEnabled() {
        return enabled;
    }

    /**
     * Sends the highest revenue seen as floor with MAX requests.
     */
    public static boolean isFloorPriceEnabled() {
        return ConfigHelper.getJsonConfig("pref_default").optBoolean("is_floor_price", false);
    }

    /**
     * Minimum seconds between two AdMob shows of one type ("_b" replaces it when AdSdk is enabled).
     */
    public static long getLimitSeconds() {
        return ConfigHelper.getJsonConfig("pref_default").optLong("admob_show_cap_a", 0);
    }
}
