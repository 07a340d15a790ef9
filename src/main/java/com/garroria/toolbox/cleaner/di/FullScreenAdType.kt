package com.garroria.toolbox.cleaner.di

/** Selects the full-screen ad in AdAdapter: PRIMARY is the interstitial, OPEN the app-open ad. */
enum class FullScreenAdType {
    PRIMARY,
    OPEN;

    companion object {
        /** The interstitial, which AdAdapter holds as its primary full-screen ad. */
        val INTER = PRIMARY
    }
}
