/*
 * Wraps one full-screen ad manager. requestAd starts a load on it, passing the callback wrapped in
 * FullScreenLoadAdapter.
 */
package com.garroria.toolbox.cleaner.ad

import com.sv.manager.AdFullscreenManager

class FullScreenAds(
    val adManager: AdFullscreenManager,
) {
    companion object {
        fun requestAd(fullScreenAds: FullScreenAds, callback: (Boolean) -> Unit) {
            fullScreenAds.adManager.loadFullscreen(FullScreenLoadAdapter(callback))
        }
    }
}
