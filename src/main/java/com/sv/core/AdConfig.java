/*
 * Reads the units of one id (a placement, or "max_key") from the ad config stored under
 * "pref_ad_config".
 */
package com.sv.core;

import com.blankj.utilcode.util.GsonUtils;
import com.sv.base_params.utils.ConfigHelper;
import com.sv.entity.AdConfigResponse;

import org.json.JSONObject;

public class AdConfig {

    /**
     * Null when the id is absent or its entry cannot be parsed.
     */
    public static AdConfigResponse.UnitsDTO getUnits(String id) {
        JSONObject units = ConfigHelper.getJsonConfig("pref_ad_config").optJSONObject(id);
        if (units == null) {
            return null;
        }
        try {
            return GsonUtils.fromJson(units.toString(), AdConfigResponse.UnitsDTO.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
