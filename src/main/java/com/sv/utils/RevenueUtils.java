/*
 * Accumulates scaled ad revenue in shared preferences and logs analytics events when running
 * totals reach thresholds. trackRevenue feeds two counters: a configurable one that reports its
 * threshold and resets, and a fixed "totalAdRevenue001" one that reports the accumulated total.
 * The highest-revenue pair stores and reads a per-unit value.
 */
package com.sv.utils;

import android.os.Bundle;

import com.sv.base_params.utils.ConfigHelper;
import com.sv.core.Config;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RevenueUtils {

    public static void trackRevenue(Double revenue) {
        try {
            // Refreshes the cap from config on each call, keeping the previous value when the key
            // is absent.
            Config.revenueCap = ConfigHelper.getJsonConfig("pref_default").optDouble("revenue_cap", Config.revenueCap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 使用 BigDecimal 方式进行精确计算
        BigDecimal revenueCap = new BigDecimal(Double.toString(Config.revenueCap));
        BigDecimal revenueBD = new BigDecimal(Double.toString(revenue));
        // Example: a cap of 1.5 and revenue 0.004 give 0.006. Going through Double.toString keeps
        // the short decimal digits rather than the binary expansion.
        Double eventRev = revenueCap.multiply(revenueBD).doubleValue();
        double target;

        String _revZoneKey = "troas_revenue";
        // 获取当前保存的收入值
        String revZoneVal = SpUtils.getPrefs().getString(_revZoneKey, "0");
        BigDecimal currentRevZoneVal = new BigDecimal(Double.toString(Double.valueOf(revZoneVal)));
        BigDecimal newRevZoneVal = currentRevZoneVal.add(new BigDecimal(Double.toString(eventRev)));
        target = ConfigHelper.getJsonConfig("pref_default").optDouble("revenue_troas", 0.01);
        // Example: a stored 0.007 plus 0.004 gives 0.011, which reaches the default target 0.01.
        // The event "troas_target_001" is logged with the target as its value, and the counter
        // resets to "0.0", dropping the 0.001 overshoot.
        if (newRevZoneVal.doubleValue() >= target) {
            String revEventString = "troas_target_" + target;
            revEventString = revEventString.replace(".", "");

            Bundle params = new Bundle();
            params.putDouble("revenue", target);
            params.putDouble("value", target);
            params.putString("currency", "USD");
            AdSdkEventUtils.logEvent(params, revEventString);
            SpUtils.putString(_revZoneKey, "" + String.valueOf(Double.valueOf(0)));
        } else {
            SpUtils.putString(_revZoneKey, "" + newRevZoneVal.doubleValue());
        }

        ArrayList<RevenueEvent> revenueEvents = new ArrayList<>();
        {
            RevenueEvent event = new RevenueEvent();
            event.name = "totalAdRevenue001";
            event.threshold = 0.01;
            revenueEvents.add(event);
        }
        for (RevenueEvent event : revenueEvents) {
            String revZoneKey = event.name;
            // 获取当前保存的收入值
            String currentRevZoneValueString = SpUtils.getPrefs().getString(revZoneKey, "0");
            // 累加收入
            BigDecimal currentRevZo1neValue = new BigDecimal(Double.toString(Double.valueOf(currentRevZoneValueString)));
            BigDecimal addVal = new BigDecimal(Double.toString(eventRev));
            BigDecimal newRevZo1neValue = currentRevZo1neValue.add(addVal);


            // Unlike the block above, this reports the accumulated total, e.g. 0.011, under the
            // event's own name.
            target = event.threshold;
            // 检查是否达到了目标
            if (newRevZo1neValue.doubleValue() >= target) {
                Bundle params = new Bundle();
                params.putDouble("revenue", newRevZo1neValue.doubleValue());
                params.putDouble("value", newRevZo1neValue.doubleValue());
                params.putString("currency", "USD");
                String revENVtString = event.name;
                AdSdkEventUtils.logEvent(params, revENVtString);
                SpUtils.putString(revZoneKey, "" + String.valueOf(Double.valueOf(0)));
            } else {
                SpUtils.putString(revZoneKey, "" + newRevZo1neValue.doubleValue());
            }
        }

    }


    /**
     * Reads only the non-Max key and multiplies by 1000, so a stored "0.0025" comes back as 2.5;
     * an absent key gives 0.
     */
    public static Double getHighestRevenue(String auid) {
        String key = "auid_highest_revenue" + auid;
        String strTh = SpUtils.getPrefs().getString(key, "0");
        return 1000 * Double.parseDouble(strTh);
    }

    /**
     *
     * @param value  量
     */
    public static void saveHighestRevenue(Double value, String auid, String PlatName) {
        // PlatName must be non-null. A Max value goes only to the Max key and leaves the general
        // key unchanged; any other platform zeroes the Max key and overwrites the general one.
        if (PlatName.equals("Max")){
            SpUtils.putString("auid_max_highest_revenue"+auid,value.toString());
        }else {//不是max就抹掉max统计
            SpUtils.putString("auid_max_highest_revenue"+auid, "0");
            SpUtils.putString("auid_highest_revenue" + auid, value.toString());
        }
    }

    public static class RevenueEvent {
        public String name;
        public double threshold;
    }



}
