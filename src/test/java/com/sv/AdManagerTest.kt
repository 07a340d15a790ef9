package com.sv

import com.garroria.toolbox.cleaner.AppRun
import com.garroria.toolbox.cleaner.ad.FullScreenAds
import com.sv.common.AdType
import com.sv.manager.AdFullscreenManager
import com.sv.manager.BaseAdManager
import com.sv.mediation.adapters.admob.Init
import com.sv.mediation.adapters.admob.Interstitial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdManagerTest {
    /**
     * A placement with an AdMob unit and a unit of a network without adapter (Bigo): the manager builds
     * the AdMob adapter by reflection, the no-fill answer comes back later and the placement reports
     * one failure once every unit has failed.
     */
    @Test
    fun fullscreenPlacement_loadsAdapterByReflection_andReportsNoFill() {
        SdkRun.start()
        com.sv.base_params.utils.SpUtils.putString("pref_ad_config", """{"inter_p":{"strategy":2,"params":[
            {"unitId":"u-admob","adType":"3","platform":"1"},{"unitId":"u-bigo","adType":"3","platform":"3"}]}}""")
        // AdMob's start flag is process-wide LiveData that outlives a test (a postValue left pending by an
        // earlier test swallows later ones): set it as a started SDK holds it.
        Init.initialized.value = true

        val ads = FullScreenAds(AdFullscreenManager("inter_p", AdType.INTERSTITIAL))
        val results = mutableListOf<Boolean>()
        FullScreenAds.requestAd(ads) { results += it }
        assertEquals(emptyList<Boolean>(), results)
        assertTrue(BaseAdManager.containerMap["u-admob"]!!.ad is Interstitial)
        assertNull(BaseAdManager.containerMap["u-bigo"]!!.ad)

        AppRun.idle(1000)
        assertEquals(listOf(false), results)
        assertFalse(ads.adManager.hasReadyAd())
    }

    /** A MAX app-open unit whose request gets no fill reports a failed load, not a ready ad. */
    @Test
    fun maxOpenNoFill_reportsFailure() {
        val app = SdkRun.start()
        com.sv.base_params.utils.SpUtils.putString("pref_ad_config", """{"open_p":{"strategy":2,"params":[
            {"unitId":"u-max","adType":"4","platform":"2"}]}}""")
        com.sv.mediation.adapters.max.Init.initSdk(app, "max-key", null)
        com.sv.mediation.adapters.max.Init.initialized.value = true

        val results = mutableListOf<Boolean>()
        FullScreenAds.requestAd(FullScreenAds(AdFullscreenManager("open_p", AdType.OPEN))) { results += it }
        AppRun.idle(1000)
        assertEquals(listOf(false), results)
    }
}
