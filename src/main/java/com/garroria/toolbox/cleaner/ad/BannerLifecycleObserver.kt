/*
 * Loads a banner as soon as it is built and registers on the lifecycle. On ON_DESTROY it tears the
 * banner down, then unregisters itself.
 */
package com.garroria.toolbox.cleaner.ad

import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BannerLifecycleObserver(
    private val adAdapter: AdAdapter,
    placement: String,
    layout: FrameLayout,
    lifecycle: Lifecycle,
) : LifecycleEventObserver {
    init {
        adAdapter.bannerAds.loadBanner(placement, layout)
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            adAdapter.bannerAds.run {
                // loadBanner resets lastResetTime when it replaces a live banner. So if an old
                // screen is destroyed within 1500 ms of a new load, the new banner stays: a reset
                // at 10000 and a destroy at 11000 skips the teardown.
                if (System.currentTimeMillis() - lastResetTime > 1500) {
                    destroyBanner()
                }
            }
            source.lifecycle.removeObserver(this)
        }
    }
}
