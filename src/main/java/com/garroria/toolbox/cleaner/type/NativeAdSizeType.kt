package com.garroria.toolbox.cleaner.type

import com.garroria.toolbox.cleaner.R

/** Native ad sizes; params maps 1 to the AdMob and 2 to the MAX layout id. */
enum class NativeAdSizeType(val params: Map<Int, Int>) {
    MIDDLE(mapOf(1 to R.layout.layout_ad_native_admob_middle, 2 to R.layout.layout_ad_native_max_middle)),
    LARGE(mapOf(1 to R.layout.layout_ad_native_admob_large, 2 to R.layout.layout_ad_native_max_large)),
}
