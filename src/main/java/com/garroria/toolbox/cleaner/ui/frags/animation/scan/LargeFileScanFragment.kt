/*
 * Configures the large-file scan screen with its title, background drawable and animation path.
 * isDetailed is false, so its scan event is logged through logEvent without the source type.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan

import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LargeFileScanFragment @Inject constructor() : Hilt_LargeFileScanFragment() {

    override val titleRes: Int get() = R.string.pro_save_large_files
    override val iconRes: Int get() = R.drawable.bag_large_files_toolbox
    override val animationPath: String get() = XorConstants.largeFileScanAnimation
    override val eventName: String = XorConstants.largeFileScanEvent
    override val isDetailed: Boolean get() = false
}
