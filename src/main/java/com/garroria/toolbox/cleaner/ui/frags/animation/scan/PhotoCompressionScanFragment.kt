/*
 * Configures the photo-compression scan screen's title, background drawable and animation path.
 * Because isDetailed returns false, initialize logs the scan event by name alone, with no source
 * type attached.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan

import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhotoCompressionScanFragment @Inject constructor() : Hilt_PhotoCompressionScanFragment() {

    override val titleRes: Int get() = R.string.pro_save_photos
    override val iconRes: Int get() = R.drawable.bag_photos_toolbox
    override val animationPath: String get() = XorConstants.photoCompressionScanAnimation
    override val eventName: String = XorConstants.photoCompressionScanEvent
    override val isDetailed: Boolean get() = false
}
