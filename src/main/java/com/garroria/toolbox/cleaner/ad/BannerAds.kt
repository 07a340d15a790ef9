/*
 * Keeps one banner at a time. loadBanner tears down any live banner before showing a new one in
 * the given container. destroyBanner hides and empties the container, stops the manager's refresh
 * timer, destroys each container's banner, and stamps lastResetTime, which BannerLifecycleObserver
 * checks. released is true whenever no banner is live. The container is held weakly.
 */
package com.garroria.toolbox.cleaner.ad

import android.view.View
import android.widget.FrameLayout

import com.sv.base.BaseBanner
import com.sv.manager.AdBannerManager
import com.sv.manager.container.BaseAdContainer

import java.lang.ref.WeakReference

class BannerAds(
    val bannerManager: AdBannerManager,
) {
    var layoutRef: WeakReference<FrameLayout?>? = null
    var released = true
    var lastResetTime = System.currentTimeMillis()

    fun destroyBanner() {
        layoutRef?.get()?.let { layout ->
            layout.visibility = View.GONE
        }
        layoutRef?.get()?.removeAllViews()
        layoutRef = null
        bannerManager.run {
            val timer = refreshTimer
            if (timer != null) {
                timer.cancel()
                refreshTimer = null
            }
        }
        bannerManager.run {
            if (bannerContainers.isNotEmpty()) {
                // Each banner is destroyed, but the map itself is not emptied here.
                for (kv in bannerContainers) {
                    ((kv.value as BaseAdContainer<*>).ad as BaseBanner).destroy()
                }
            }
        }
        lastResetTime = System.currentTimeMillis()
        released = true
    }

    fun loadBanner(placement: String, container: FrameLayout) {
        if (!released) {
            destroyBanner()
        }
        // An empty placement hides the container and leaves released true.
        if (placement.isEmpty()) {
            container.visibility = View.GONE
            return
        }
        layoutRef = WeakReference<FrameLayout?>(container)
        bannerManager.showBanner(container, placement) { }
        released = false
    }
}
