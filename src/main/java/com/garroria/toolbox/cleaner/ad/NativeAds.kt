/*
 * Wraps a native ad manager with loading, a duplicate-suppressing show and a retrying show loop.
 * loopShow calls showInternal, which records the last placement and time before passing the
 * container to the manager with a tagged callback. The listener passed from loopShow marks the ad
 * shown and keeps a weak reference to the container. loopJob is not touched here.
 */
package com.garroria.toolbox.cleaner.ad

import android.view.View
import android.widget.FrameLayout
import R.TaggedCallback
import com.sv.base.BaseNative
import com.sv.manager.AdNativeManager
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class NativeAds(val adManager: AdNativeManager) {

    var lastShowTime = 0L
    var lastPlacement = ""
    var loopJob: Job? = null
    @JvmField var layoutRef: WeakReference<FrameLayout>? = null

    companion object {
        @JvmStatic
        fun loadAd(adInstance: NativeAds, callback: (Boolean) -> Unit) {
            adInstance.adManager.loadNative(NativeLoadAdapter(callback))
        }
    }

    /**
     * The instance lock covers the duplicate check together with the update of lastPlacement and
     * lastShowTime.
     */
    @Synchronized
    fun showInternal(
        placementId: String,
        adContainer: FrameLayout,
        options: Map<*, *>,
        resultCallback: BaseNative.NativeListener,
    ) {
        // Ignore a repeated request for the same placement within one second
        val isSame = lastPlacement == placementId && System.currentTimeMillis() - lastShowTime < 1000L
        // Empty placements and repeats hide the container but still report true; calls for the
        // same id at 0 ms and 600 ms skip the second, while one at 1200 ms shows.
        if (placementId.isEmpty() || isSame) {
            adContainer.visibility = View.GONE
            resultCallback.onShowResult(true)
            return
        }
        lastPlacement = placementId
        lastShowTime = System.currentTimeMillis()
        adManager.showNative(options, placementId, true, adContainer, TaggedCallback(1, adContainer, resultCallback))
    }

    // Tries once, then every second while an ad is ready, for at most 30 seconds
    suspend fun loopShow(
        container: FrameLayout,
        placementId: String,
        options: Map<*, *>,
        resultCallback: BaseNative.NativeListener,
    ) {
        val showable = Ref.BooleanRef()
        // Forces the first attempt even when no ad is ready.
        var trackedOnce = true
        var elapsedMs = 0

        do {
            // After the first pass, attempts happen only while the manager reports a ready ad.
            if (trackedOnce || adManager.hasReadyAd()) {
                if (adManager.hasReadyAd()) {
                    showable.element = true
                    layoutRef = WeakReference(container)
                }
                showInternal(placementId, container, options, BaseNative.NativeListener { shown ->
                    if (shown) {
                        showable.element = true
                        layoutRef = WeakReference(container)
                    }
                    resultCallback.onShowResult(shown)
                })
                trackedOnce = false
            }
            // Counts iterations, not wall time, so the loop stops after 30 passes or once showable
            // is set by a ready ad or a true result from the listener.
            elapsedMs += 1000
            delay(1000L)
        } while (!showable.element && elapsedMs < 30000)
    }
}
