/*
 * Reads a preference string by key and parses it as a JSON object, returning an empty object when
 * the key is absent or the text is not valid JSON.
 */
package com.sv.base_params.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigHelper {

    public static JSONObject getJsonConfig(String key) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(SpUtils.getString(key, "{}"));
        } catch (JSONException e) {
            e.printStackTrace();
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }
}
