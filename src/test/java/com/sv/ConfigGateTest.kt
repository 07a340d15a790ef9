/*
 * Tests the SDK's remote-config request against a `MockWebServer`. The dispatcher reads the
 * request body with the key `SdkRun` takes from the request, records its header and answers with
 * code 0 and two entries, "default" and "ad_config". The test then checks the stored values
 * through `Config`, `LoadConfig` and `AdConfig`. A second request to another address fails, and
 * the same checks must still pass. `tearDown` restores the init params captured after the SDK
 * started and stops the server.
 */
package com.sv

import com.garroria.toolbox.cleaner.AppRun
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.sv.core.AdConfig
import com.sv.core.Config
import com.sv.core.LoadConfig
import com.sv.core.SdkHelper
import com.sv.entity.AdInitParams
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote config answer lands in pref_default / pref_ad_config and the SDK's gates read it back. */
@RunWith(RobolectricTestRunner::class)
class ConfigGateTest {
    private val server = MockWebServer()

    /**
     * Holds the params `SdkRun.start` set, so `tearDown` can restore them for later tests.
     */
    private var started: AdInitParams? = null

    @After
    fun tearDown() {
        SdkHelper.initParams = started
        server.shutdown()
    }

    private fun request(url: String): Boolean {
        // Only the url is set; `setCallback` then makes the request and calls back when it ends,
        // whether it succeeded or failed.
        SdkHelper.initParams = AdInitParams().apply { this.url = url }
        var finished = false
        SdkHelper.setCallback { finished = true }
        // Returns true only if the callback ran within `AppRun.until`'s wait.
        return AppRun.until { finished }
    }

    @Test
    fun configAnswer_isStoredAndReadByGates_andKeptWhenRequestFails() {
        val app = SdkRun.start()
        started = SdkHelper.initParams
        var header: JSONObject? = null
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val key = SdkRun.key(request)
                header = SdkRun.body(request, key).getJSONObject("header")
                // The flags answer to placement "home_inter", unit "unit_off" and the load-pause
                // gate.
                val default = JSONObject().put("home_inter", false).put("unit_off", false).put("is_load_pause", true)
                val ads = JSONObject().put("inter_p", JSONObject().put("strategy", 2).put("params", JSONArray()
                    .put(JSONObject().put("unitId", "u1").put("adType", "3").put("platform", "2"))))
                val data = JSONArray()
                    .put(JSONObject().put("config_key", "default").put("config_value", default.toString()))
                    .put(JSONObject().put("config_key", "ad_config").put("config_value", ads.toString()))
                // `SdkRun.answer` encodes the reply with the same key the request used.
                return MockResponse().setBody(SdkRun.answer(JSONObject().put("code", 0).put("data", data), key))
            }
        }
        assertTrue(request(server.url("/").toString()))
        // The request header names the app by its package.
        assertEquals(app.packageName, header?.getString("app"))

        fun assertGates() {
            // Placement gate: the stored value wins; an unknown placement follows isSub.
            assertFalse(Config.isAdEnabled("home_inter", true))
            assertTrue(Config.isAdEnabled("other", true))
            assertFalse(Config.isAdEnabled("other", false))
            assertTrue(Config.isLoadPaused())
            // The stored false for "unit_off" holds when the second argument is false, but a true
            // argument lets it pass; a unit absent from the config, such as "u1", is enabled.
            assertFalse(LoadConfig.isEnabled("unit_off", false))
            assertTrue(LoadConfig.isEnabled("unit_off", true))
            assertTrue(LoadConfig.isEnabled("u1", false))
            assertEquals("u1", AdConfig.getUnits("inter_p")!!.params.single().unitId)
        }
        assertGates()

        // The app's own server address is a hidden constant (""): the request fails, the callback still
        // runs and the stored config stays.
        assertTrue(request(XorConstants.SERVER_URL))
        // The failing request never reached the mock server, so the count stays at one.
        assertEquals(1, server.requestCount)
        assertGates()
    }
}
