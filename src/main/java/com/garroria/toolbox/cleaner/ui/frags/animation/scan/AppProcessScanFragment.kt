/*
 * Configures the running-app scan screen with its title string, background drawable and animation
 * path. Because isDetailed is true, the base initialize logs its scan event together with the
 * source type.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan

import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppProcessScanFragment @Inject constructor() : Hilt_AppProcessScanFragment() {

    override val titleRes: Int get() = R.string.pro_save_ram
    override val iconRes: Int get() = R.drawable.bag_stop_app_toolbox
    override val animationPath: String get() = XorConstants.appProcessScanAnimation
    override val eventName: String = XorConstants.appProcessScanEvent
    override val isDetailed: Boolean = true
}
