/*
 * Configures the app-management scan screen. It supplies the title string, background drawable and
 * animation path for the common scan layout, and logs its scan event together with the source
 * type.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan

import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppManagerScanFragment @Inject constructor() : Hilt_AppManagerScanFragment() {

    override val titleRes: Int get() = R.string.pro_save_app
    override val iconRes: Int get() = R.drawable.bag_app_management_toolbox
    override val animationPath: String get() = XorConstants.appManagerScanAnimation
    override val eventName: String = XorConstants.appManagerScanEvent
    override val isDetailed: Boolean = true
}
