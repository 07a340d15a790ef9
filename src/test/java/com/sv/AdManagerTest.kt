package com.sv

import android.view.View
import android.widget.FrameLayout
import com.garroria.toolbox.cleaner.AppRun
import com.garroria.toolbox.cleaner.ad.FullScreenAds
import com.sv.common.AdType
import com.sv.manager.AdBannerManager
import com.sv.manager.AdFullscreenManager
import com.sv.manager.BaseAdManager
import com.sv.mediation.adapters.admob.Init
import com.sv.mediation.adapters.admob.Interstitial
import com.sv.utils.UmpUtils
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

    /**
     * A banner placement ends its show once, after all of its units, and one whose units have no
     * adapter (Bigo) still ends, with its container hidden.
     */
    @Test
    fun bannerPlacement_finishesOnce_andHidesWithoutAdapter() {
        val app = SdkRun.start()
        com.sv.base_params.utils.SpUtils.putString("pref_ad_config", """{"banner_p":{"strategy":2,"params":[
            {"unitId":"b-admob","adType":"1","platform":"1"},{"unitId":"b-admob2","adType":"1","platform":"1"}]},
            "bigo_p":{"strategy":2,"params":[{"unitId":"b-bigo","adType":"1","platform":"3"}]}}""")
        Init.initialized.value = true

        var finished = 0
        AdBannerManager("banner_p").showBanner(FrameLayout(app), "p") { finished++ }
        AppRun.idle(1000)
        assertEquals(1, finished)

        val container = FrameLayout(app)
        AdBannerManager("bigo_p").showBanner(container, "p") { finished++ }
        assertEquals(2, finished)
        assertEquals(View.GONE, container.visibility)
    }

    /** AdMob started before consent starts once consent comes, and stops waiting for it then. */
    @Test
    fun admobInitBeforeConsent_startsOnceConsentComes() {
        val app = SdkRun.start()
        Init.initialized.value = false
        UmpUtils.consentStatus.value = false
        val results = mutableListOf<Boolean>()
        Init().init(app) { results += it }
        assertEquals(emptyList<Boolean>(), results)
        UmpUtils.consentStatus.value = true
        assertEquals(listOf(true), results)
        UmpUtils.consentStatus.value = false
        UmpUtils.consentStatus.value = true
        assertEquals(listOf(true), results)
    }
}
