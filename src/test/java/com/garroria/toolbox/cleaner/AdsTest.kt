/*
 * Robolectric tests of the ad SDK's start-up through AdInit and of native and interstitial
 * placements that get no fill. The first test resets both preference stores and the initialized
 * flag, then runs AdInit twice. This checks that the default config is written only when none is
 * stored and that the install time is kept. The other tests start the app through AppRun and check
 * that the screen flow still continues after an ad fails.
 */
package com.garroria.toolbox.cleaner

import android.view.View
import com.facebook.appevents.AppEventsLogger
import com.garroria.toolbox.cleaner.ad.AdAdapter
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.di.FullScreenAdType
import com.garroria.toolbox.cleaner.helper.AdInit
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.type.NativeAdSizeType
import com.garroria.toolbox.cleaner.ui.acts.MainActivity
import com.garroria.toolbox.cleaner.ui.acts.key.BatteryInfoActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.sv.AdSdk
import com.sv.SdkRun
import com.sv.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad SDK's start from the app and the in-flow placements on no-fill stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Reads from the base_params SpUtils store, which is a different class from
     * com.sv.utils.SpUtils. That class holds the install time, and both stores are cleared below.
     */
    private fun adConfig() = com.sv.base_params.utils.SpUtils.getString("pref_ad_config", null)

    @Test
    fun startStoresDefaultConfigOnceAndMarksSdkInitialised() {
        val app = SdkRun.start()
        // The stores and the flag are reset after SdkRun.start, so the AdInit call below runs as
        // on a fresh install.
        SpUtils.getPrefs().edit().clear().commit()
        com.sv.base_params.utils.SpUtils.getPrefs().edit().clear().commit()
        AdSdk.initialized.set(false)
        val events = EventHelper(app, FirebaseAnalytics.getInstance(app), AppEventsLogger.newLogger(app))
        AdInit(app, events)
        assertTrue(AdSdk.initialized.get())
        // The bundled config is a hidden constant ("").
        assertEquals(XorConstants.DEFAULT_AD_CONFIG, adConfig())
        // The default of 0 means a missing install time fails the check on the next line.
        val installed = SpUtils.getLong2("sdk_install_time", 0L)
        assertTrue(installed > 0)
        // A later process start keeps the config the server sent and the first install time.
        com.sv.base_params.utils.SpUtils.putString("pref_ad_config", "{\"1\":{}}")
        // The flag is reset again so the second AdInit goes through start-up once more.
        AdSdk.initialized.set(false)
        AdInit(app, events)
        assertEquals("{\"1\":{}}", adConfig())
        assertEquals(installed, SpUtils.getLong2("sdk_install_time", 0L))
    }

    @Test
    fun nativeWithNoFillHidesItsContainerAndMainGoesOn() {
        AppRun.startProcess()
        val main = AppRun.launch(MainActivity::class.java)
        AdAdapter.showNativeAd(main.adAdapter, "main_native", NativeAdSizeType.MIDDLE, main.binding.flNativeAd)
        // The container is checked only after idling for 1,500, so the no-fill result has time to
        // arrive.
        AppRun.idle(1_500)
        assertEquals(View.GONE, main.binding.flNativeAd.visibility)
        // The feature still opens even though the native ad failed.
        main.openFunc(com.garroria.toolbox.cleaner.type.FuncType.BATTERY_INFO)
        assertTrue(AppRun.followScreen(main) is BatteryInfoActivity)
    }

    @Test
    fun interstitialWithNoFillAtScanEndStillGoesOn() {
        AppRun.startProcess()
        val battery = AppRun.launch(BatteryInfoActivity::class.java)
        val results = mutableListOf<Boolean>()
        AdAdapter.showFullScreenAd(battery.adAdapter, battery, FullScreenAdType.INTER, "scan_inter") { results += it }
        // The callback has already run with false when showFullScreenAd returns.
        assertEquals(listOf(false), results)
        // An empty placement (the hidden ones) goes on at once as if shown.
        AdAdapter.showFullScreenAd(battery.adAdapter, battery, FullScreenAdType.INTER, XorConstants.BATTERY_INFO_SCAN_INTER_MAIN) { results += it }
        // results keeps the earlier false, so the second call adds true after it.
        assertEquals(listOf(false, true), results)
    }
}
