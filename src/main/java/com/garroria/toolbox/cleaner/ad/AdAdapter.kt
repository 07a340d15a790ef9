/*
 * Runs the app's ads through one holder each for banner, native and two kinds of full-screen ad.
 * It preloads full-screen and native ads and decides whether and how a full-screen ad is shown for
 * a placement. A show request passes an empty check, a 500 ms repeat filter, an enabled check and
 * a per-type time cap. Then it picks the best and runner-up loaded containers, sends win and loss
 * reports to Bigo ads, and shows the winner. Native ads are shown by a job bound to the activity's
 * lifecycle, or directly when no ComponentActivity is found. Results go back as one Boolean
 * callback.
 */
package com.garroria.toolbox.cleaner.ad

import android.app.Activity
import android.content.ContextWrapper
import android.widget.FrameLayout

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import app.ads.MultiCallbackHandler
import com.garroria.toolbox.cleaner.di.FullScreenAdType
import com.garroria.toolbox.cleaner.util.XorUtil
import com.garroria.toolbox.cleaner.type.NativeAdSizeType
import com.sv.AdSdk
import com.sv.base.BaseFullScreen
import com.sv.base.plat.BaseBigoAd
import com.sv.base_params.utils.ConfigHelper
import com.sv.base_params.utils.ExecutorUtils
import com.sv.common.AdType
import com.sv.core.AdConfig
import com.sv.core.Config
import com.sv.core.SdkHelper
import com.sv.entity.AdLogParams
import com.sv.manager.BaseAdManager
import com.sv.manager.container.BaseAdContainer
import com.sv.utils.AdSdkEventUtils
import com.sv.utils.FullScreenShowingHelper
import com.sv.utils.LogUtils
import com.sv.utils.PlatUtils
import com.sv.utils.SpUtils

import javax.inject.Singleton

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Singleton
class AdAdapter(
    @get:JvmName("getBannerAds") val bannerAds: BannerAds,
    val nativeAds: NativeAds,
    val fullScreenAds: FullScreenAds,
    val secondaryFullScreenAds: FullScreenAds,
) {
    /**
     * A placement found here gets isSub false in the enabled check and in the show call. The array
     * is built on first use.
     */
    private val blockedTags by lazy { arrayOf(XorUtil.xorDecode("")) }

    /**
     * PRIMARY maps to fullScreenAds and OPEN to secondaryFullScreenAds, the same mapping
     * showFullScreenAd uses.
     */
    fun isAdReady(type: FullScreenAdType) = when (type) {
        FullScreenAdType.PRIMARY -> fullScreenAds
        FullScreenAdType.OPEN -> secondaryFullScreenAds
    }.adManager.hasReadyAd()

    fun preloadOpenAd() {
        FullScreenAds.requestAd(secondaryFullScreenAds) { }
    }

    suspend fun preload(primary: Boolean) {
        if (primary) {
            FullScreenAds.requestAd(fullScreenAds) { if (it) NativeAds.loadAd(nativeAds) { } }
        } else {
            FullScreenAds.requestAd(secondaryFullScreenAds) { }
            // The open-ad request has already been sent when this check throws.
            if (!AdSdk.initialized.get()) {
                throw IllegalArgumentException("Sdk has not init!")
            }
            SdkHelper.setCallback { }
        }
        // If the calling coroutine is cancelled during this suspend, the final native load does
        // not run.
        delay(2.0.toDuration(DurationUnit.SECONDS))
        NativeAds.loadAd(nativeAds) { }
    }

    companion object {
        fun showFullScreenAd(
            adAdapter: AdAdapter,
            activity: Activity,
            type: FullScreenAdType,
            placement: String?,
            callback: (Boolean) -> Unit = {},
        ) {
            // A missing placement counts as done: the callback gets true and no ad code runs.
            if (placement.isNullOrEmpty()) {
                callback.invoke(true)
                return
            }
            val ads = when (type) {
                FullScreenAdType.PRIMARY -> adAdapter.fullScreenAds
                FullScreenAdType.OPEN -> adAdapter.secondaryFullScreenAds
            }
            val isSub = placement !in adAdapter.blockedTags
            if (placement.isEmpty()) {
                callback.invoke(true)
                return
            }
            val callbacks = BoolCallbackAdapter(callback)
            val manager = ads.adManager
            // Drop a repeated request for the same placement within 500 ms
            if (ConfigHelper.getJsonConfig("pref_default").optBoolean("is_limit_repeat_request", true)) {
                // The filter is on when the config key is missing. The time is stamped even for
                // dropped requests, so requests for one placement at 1000, 1300 and 1700 ms drop
                // the last two, since each is under 500 ms after the one before.
                val allowed = if (placement == manager.lastPlacement && System.currentTimeMillis() - manager.lastRequestTime < 500L) {
                    LogUtils.logDebug("FullScreen Ad :" + placement + " request canceled,cuz repeatedly request in 500ms")
                    false
                } else {
                    true
                }
                manager.lastPlacement = placement
                manager.lastRequestTime = System.currentTimeMillis()
                if (!allowed) {
                    return
                }
            }
            // A disabled placement, or the "xss" preference set to true, reports true, not false.
            if (Config.isAdEnabled(placement, isSub) && !SpUtils.getPrefs().getBoolean("xss", false)) {
                val requestLog = AdLogParams.Builder()
                requestLog.tag = placement
                val adType = manager.adType
                requestLog.adFormat = adType.typeName
                val adTypeCode = adType.typeId
                requestLog.adType = adTypeCode
                AdSdkEventUtils.logEvent(requestLog.build().toParams(), "adRequest")
                val typeName = adType.typeName
                val lastShowTime = SpUtils.getLong2("sp_name_full_cap$typeName", 0L)
                // Minimum interval between two shows of this ad type, in ms
                val cap = (if (adType == AdType.OPEN) {
                    if (AdSdk.isEnabled()) {
                        ConfigHelper.getJsonConfig("pref_default").optLong("open_show_cap_b", 0L)
                    } else {
                        ConfigHelper.getJsonConfig("pref_default").optLong("open_show_cap_a", 0L)
                    }
                } else if (adType == AdType.INTERSTITIAL) {
                    if (AdSdk.isEnabled()) {
                        ConfigHelper.getJsonConfig("pref_default").optLong("inter_show_cap_b", 0L)
                    } else {
                        ConfigHelper.getJsonConfig("pref_default").optLong("inter_show_cap_a", 0L)
                    }
                } else {
                    0L
                }) * 1000L
                if (cap != 0L && System.currentTimeMillis() - lastShowTime < cap) {
                    callbacks.onShowResult(true)
                    LogUtils.logDebug("FullScreen Ad :" + placement + "block by full cap")
                    return
                }
                val units = AdConfig.getUnits(manager.placementId)
                // No unit config for this placement id reports false.
                if (units == null) {
                    callbacks.onShowResult(false)
                    return
                }
                val containers = ArrayList<BaseAdContainer<*>>()
                // A unit is a candidate only if the shared containerMap holds a container for its
                // id whose ad is a BaseFullScreen.
                for (params in units.getParams()) {
                    val container = BaseAdManager.containerMap[params.getUnitId()] as BaseAdContainer<*>?
                    if (container != null && container.ad is BaseFullScreen) {
                        containers.add(container)
                    }
                }
                val unitType = units.getStrategy()
                val best = manager.selectContainer(unitType, containers, null)
                val second = manager.selectContainer(unitType, containers, best)
                manager.loadFullscreen(null)
                if (best != null) {
                    val bestAd = best.ad
                    if (bestAd != null) {
                        // Report the bidding result to Bigo when the winner is cheap
                        if ((bestAd as BaseFullScreen).getRevenue() < 100.0 && second != null && second.ad != null) {
                            val firstAd = best.ad
                            if (firstAd is BaseBigoAd) {
                                second.getAdjustedRevenue()
                                (second.ad as BaseFullScreen).getAdSource()
                                firstAd.notifyWin()
                            }
                            val secondAd = second.ad
                            if (secondAd is BaseBigoAd) {
                                best.getAdjustedRevenue()
                                (best.ad as BaseFullScreen).getAdSource()
                                secondAd.notifyLoss()
                            }
                        }
                        // The cap time is written before the show result is known, so a show that
                        // fails still starts the cap window.
                        SpUtils.putLong("sp_name_full_cap$typeName", System.currentTimeMillis())
                        val winLog = AdLogParams.Builder()
                        winLog.unitId = best.unitId
                        winLog.adType = adTypeCode
                        winLog.adFormat = typeName
                        winLog.platName = PlatUtils.getPlatformName(best.platform)
                        winLog.tag = placement
                        winLog.price = best.getAdjustedRevenue()
                        AdSdkEventUtils.logEvent(winLog.build().toParams(), "bidWin")
                        // Close a foreign activity on top first and show the ad a bit later
                        if (FullScreenShowingHelper.showing) {
                            val activities: List<Activity> = ActivityUtils.getActivityList()
                            val name = activity.javaClass.name
                            val packageName = name.substring(0, name.lastIndexOf("."))
                            val superPackage = packageName.substring(0, packageName.lastIndexOf("."))
                            for (other in activities) {
                                if (!other.javaClass.name.startsWith(superPackage)) {
                                    other.finish()
                                    LogUtils.logDebug("finish " + other.javaClass.name)
                                    ExecutorUtils.runDelayed({
                                        (best.ad as BaseFullScreen).show(activity, placement, isSub) {
                                            callbacks.onShowResult(it)
                                        }
                                    }, 300L)
                                    return
                                }
                            }
                        }
                        (best.ad as BaseFullScreen).setAuid(manager.placementId)
                        (best.ad as BaseFullScreen).show(activity, placement, isSub) {
                            callbacks.onShowResult(it)
                        }
                        return
                    }
                }
                // Reached when no container was picked or the picked one has no ad.
                callbacks.onShowResult(false)
            } else {
                callbacks.onShowResult(true)
                LogUtils.logDebug("FullScreen Ad :" + placement + "close by Tag or isSub")
            }
        }

        fun showNativeAd(
            adAdapter: AdAdapter,
            placement: String?,
            nativeAdSizeType: NativeAdSizeType,
            layout: FrameLayout,
        ) {
            // A no-op, so native show results are not passed on.
            val callback: (Boolean) -> Unit = { }
            if (placement.isNullOrEmpty()) {
                // Unlike the full-screen path, a missing placement reports false here.
                callback(false)
            } else {
                val nativeAds = adAdapter.nativeAds
                // A params value that is not a Map throws ClassCastException.
                val sizeParams = nativeAdSizeType.params as Map<*, *>
                val callback1 = BoolCallbackAdapter(callback)
                val context = layout.context
                // Only one wrapper level is unwrapped to find the activity.
                val activity = if (context is ComponentActivity) {
                    context
                } else if (context is ContextWrapper) {
                    context.baseContext as? ComponentActivity
                } else {
                    null
                }
                if (activity != null) {
                    // The lock keeps the layout check and the job swap together. A layout that is
                    // already referenced reports false and starts no new job. Otherwise the old
                    // loop is cancelled, and the new one ends with the activity's lifecycleScope.
                    synchronized(nativeAds) {
                        val ref = nativeAds.layoutRef
                        if (ref != null && ref.get() == layout) {
                            callback1.onShowResult(false)
                        } else {
                            nativeAds.loopJob?.cancel(null)
                            nativeAds.loopJob = activity.lifecycleScope.launch {
                                nativeAds.loopShow(
                                    layout,
                                    placement,
                                    sizeParams,
                                    callback1
                                )
                            }
                        }
                    }
                } else {
                    nativeAds.showInternal(
                        placement,
                        layout,
                        sizeParams,
                        MultiCallbackHandler(0, nativeAds, layout, callback1)
                    )
                }
            }
        }
    }
}
