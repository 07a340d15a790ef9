/*
 * Reads one integer from a JSON string stored inside the "pref_default" config, choosing which
 * stored entry and which fallback to use by whether AdSdk is enabled.
 */
package com.garroria.toolbox.cleaner.helper

import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.util.LogUtil
import com.sv.AdSdk
import com.sv.base_params.utils.ConfigHelper
import org.json.JSONObject

object RemoteConfigHelper {
    @JvmStatic
    fun getRemoteConfigInt(default: Int, fbDefault: Int, key: String): Int {
        val (configKey, defaultValue) = if (AdSdk.isEnabled()) {
            XorConstants.adSdkConfigKey to default
        } else {
            XorConstants.defaultConfigKey to fbDefault
        }
        // A missing entry makes optString return an empty string, which JSONObject rejects; that
        // and any parse error log and return the chosen default.
        return runCatching {
            JSONObject(ConfigHelper.getJsonConfig("pref_default").optString(configKey)).optInt(key, defaultValue)
        }.getOrElse {
            LogUtil.logError(it.stackTraceToString())
            defaultValue
        }
    }
}
