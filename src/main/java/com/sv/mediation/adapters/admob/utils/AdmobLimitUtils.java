/*
 * Decides whether AdMob ads of a given AdType should currently be held back, based on the last
 * click and show times that recordClick and recordShow store in shared preferences under per-type
 * keys. isLimit reads both timestamps. It checks the show time against a cooldown window in
 * seconds taken from remote config or Config, and checks whether the click happened on today's
 * calendar day.
 */
package com.sv.mediation.adapters.admob.utils;

import com.sv.AdSdk;
import com.sv.base_params.utils.ConfigHelper;
import com.sv.common.AdType;
import com.sv.core.Config;
import com.sv.utils.SpUtils;

import java.util.Calendar;

public class AdmobLimitUtils {


    /**
     * Returns true while inside the show cooldown or after a same-day click; a zero timestamp
     * means never recorded. For example, with a 30-second cap and a show 10 s ago, showTime is
     * greater than now minus 30000 ms, so this returns true.
     */
    public static boolean isLimit(AdType adTypeId) {
        long clickTime = SpUtils.getLong2("admob_click_check" + adTypeId.typeId, 0);
        long showTime = SpUtils.getLong2("admob_show_check" + adTypeId.typeId, 0);
        boolean ret = false;

        boolean clickLimt = false;
        if (clickTime != 0) {
            Calendar today = Calendar.getInstance();
            Calendar clickTimeC = Calendar.getInstance();
            clickTimeC.setTimeInMillis(clickTime);
            // Same year and same day-of-year means today, so a click from any earlier day no
            // longer limits.
            if (today.get(Calendar.YEAR) == clickTimeC.get(Calendar.YEAR) &&
                    today.get(Calendar.DAY_OF_YEAR) - clickTimeC.get(Calendar.DAY_OF_YEAR) == 0) {
                // The click limit applies unless the config explicitly sets is_limit_admob_click
                // to false.
                if (ConfigHelper.getJsonConfig("pref_default").optBoolean("is_limit_admob_click", true)) {
                    clickLimt = true;
                }
            }
        }

        // The remote show cap replaces Config.getLimitSeconds only once AdSdk is initialized;
        // otherwise the local limit is used. A value of zero in either source disables the show
        // check.
        if (ConfigHelper.getJsonConfig("pref_default").optLong("admob_show_cap_b", 0) != 0) {
            if (AdSdk.isEnabled()) {
                if (ConfigHelper.getJsonConfig("pref_default").optLong("admob_show_cap_b", 0) != 0) {
                    if (showTime > System.currentTimeMillis() - 1000 * ConfigHelper.getJsonConfig("pref_default").optLong("admob_show_cap_b", 0)) {
                        return true;
                    }
                }
            } else {
                if (Config.getLimitSeconds() != 0) {
                    if (showTime > System.currentTimeMillis() - 1000 * Config.getLimitSeconds()) {
                        return true;
                    }
                }
            }
        } else {
            if (Config.getLimitSeconds() != 0) {
                if (showTime > System.currentTimeMillis() - 1000 * Config.getLimitSeconds()) {
                    return true;
                }
            }
        }
        // The show check returns early above, so the click result is used only when no show
        // cooldown is active.
        if (clickLimt) {
            ret = true;
        }
        return ret;
    }

    /**
     * Stores the current time; isLimit compares its calendar day with today.
     */
    public static void recordClick(AdType type) {
        long now = System.currentTimeMillis();
        SpUtils.putLong("admob_click_check" + type.typeId, now);
    }

    public static void recordShow(AdType type) {
        long now = System.currentTimeMillis();
        SpUtils.putLong("admob_show_check" + type.typeId, now);
    }


}
