/*
 * Configures the battery-info scan screen with a title string, background drawable and animation
 * path for the common layout. Because isDetailed is true, initialize logs its scan event together
 * with the source type.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan

import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BatteryInfoScanFragment @Inject constructor() : Hilt_BatteryInfoScanFragment() {

    override val titleRes: Int get() = R.string.pro_save_battery_info
    override val iconRes: Int get() = R.drawable.bag_battery_info_toolbox
    override val animationPath: String get() = XorConstants.batteryInfoScanAnimation
    override val eventName: String = XorConstants.batteryInfoScanEvent
    override val isDetailed: Boolean = true
}
