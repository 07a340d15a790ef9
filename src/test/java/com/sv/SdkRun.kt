package com.sv

import android.app.Application
import android.util.Base64
import com.garroria.toolbox.cleaner.AppRun
import com.sv.core.ConfigRequestHelper
import com.sv.core.SdkHelper
import com.sv.core.ThirdAdSdk
import com.sv.manager.BaseAdManager
import com.sv.utils.InBackMoitor
import com.sv.utils.XorUtils
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject

/** Starts the process with the ad SDK's statics reset, and speaks the SDK's wire format as its server. */
object SdkRun {
    fun start(): Application {
        val app = AppRun.startProcess()
        com.sv.base_params.utils.SpUtils.prefs = null
        com.sv.utils.SpUtils.prefs = null
        SdkHelper.context = app
        SdkHelper.eventListener = null
        ConfigRequestHelper.isRequesting.set(false)
        ThirdAdSdk.platformMap.clear()
        ThirdAdSdk.listener = null
        BaseAdManager.containerMap.clear()
        InBackMoitor.currentActivityRef = null
        return app
    }

    /** The XOR key of a request: Base64 in X-Tag, itself XORed with "token". */
    fun key(request: RecordedRequest): String =
        Base64.decode(request.getHeader("X-Tag"), Base64.NO_WRAP).also { XorUtils.xorBytes("token", it) }.toString(Charsets.UTF_8)

    fun body(request: RecordedRequest, key: String): JSONObject =
        JSONObject(request.body.clone().readByteArray().also { XorUtils.xorBytes(key, it) }.toString(Charsets.UTF_8))

    fun answer(json: JSONObject, key: String): String =
        Base64.encodeToString(json.toString().toByteArray().also { XorUtils.xorBytes(key, it) }, Base64.NO_WRAP)
}
