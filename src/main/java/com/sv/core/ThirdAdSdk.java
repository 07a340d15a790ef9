/*
 * Starts the ad network SDK of every platform named in the stored ad config, through the Init class
 * of that platform's adapter package, and tells the listener once all have answered.
 */
package com.sv.core;

import android.content.Context;

import app.ads.MultiCallbackHandler;

import com.sv.base.BaseSdkInit;
import com.sv.base_params.utils.ConfigHelper;
import com.sv.entity.AdConfigResponse;
import com.sv.utils.LogUtils;
import com.sv.utils.PlatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ThirdAdSdk {
    /**
     * Keyed by platform id and rebuilt on each initialize call, holding one Init instance per
     * platform.
     */
    public static final HashMap<Integer, BaseSdkInit> platformMap = new HashMap<>();
    public static OnThirdSDKListener listener;

    public interface OnThirdSDKListener {
        void onInitFinished();
    }

    public static void initialize(Context context, OnThirdSDKListener onThirdSDKListener) {
        listener = onThirdSDKListener;
        // Cleared first, so a repeated call starts only the platforms in the current config.
        platformMap.clear();
        JSONObject adConfig = ConfigHelper.getJsonConfig("pref_ad_config");
        Iterator<String> keys = adConfig.keys();
        while (keys.hasNext()) {
            AdConfigResponse.UnitsDTO units = AdConfig.getUnits(keys.next());
            // Ids whose units are absent or fail to parse are skipped.
            if (units == null) continue;
            for (AdConfigResponse.UnitsDTO.ParamsDTO params : units.getParams()) {
                int platform = com.sv.utils.ConvertUtils.parseIntSafe(params.getPlatform());
                // Platform 0 is skipped, and a platform named by several units or placements is
                // started only once.
                if (platform == 0 || platformMap.containsKey(platform)) continue;
                String className = PlatUtils.getAdapterPath(platform) + ".Init";
                try {
                    // Reflection loads the Init class from the platform's adapter package. A
                    // missing or failing class is logged, and that platform is left out of the
                    // map.
                    platformMap.put(platform, (BaseSdkInit) Class.forName(className).newInstance());
                } catch (Exception e) {
                    LogUtils.logError("lack of " + className);
                }
            }
        }
        // With no platform to start, the listener is told at once, since no init callback would
        // ever report back.
        if (platformMap.isEmpty()) {
            if (listener != null) listener.onInitFinished();
            return;
        }
        // One-element arrays give all the per-platform callbacks a shared, mutable success flag
        // and finished count.
        boolean[] allSucceeded = new boolean[]{true};
        int[] finishedCount = new int[]{0};
        // The loop iterates a copy of the entries, so changes to platformMap while inits run can't
        // break it.
        for (Map.Entry<Integer, BaseSdkInit> entry : new ArrayList<>(platformMap.entrySet())) {
            entry.getValue().init(context, new MultiCallbackHandler(0, entry, allSucceeded, finishedCount));
        }
    }
}
