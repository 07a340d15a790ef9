/*
 * Shows the battery-info screen by plugging the battery function type and a banner placement into
 * the shared key-activity flow. The interstitial placements are chosen by source type. Scan states
 * are answered by adding fragments to the content frame: a Loading scan adds the scan-animation
 * fragment, and a finished scan adds the battery status fragment. No clean interstitial is
 * configured. The view model is a NoneViewModel obtained through the viewModels delegate on this
 * Hilt entry point.
 */
package com.garroria.toolbox.cleaner.ui.acts.key

import androidx.activity.viewModels
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.state.KeyState
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.SourceType
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.BatteryInfoScanFragment
import com.garroria.toolbox.cleaner.ui.frags.key.BatteryStatusFragment
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.viewmodel.NoneViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BatteryInfoActivity : Hilt_BatteryInfoActivity<NoneViewModel>() {

    override val placementName: String = XorConstants.BATTERY_INFO_BANNER

    override val funcType: FuncType
        get() = FuncType.BATTERY_INFO

    /**
     * The placement is recomputed from sourceType on each read. MAIN, NOTIFICATION_BAR and PUSH
     * each map to their own scan interstitial, and any other source gives null.
     */
    override val scanAdPlacement: String?
        get() = when (sourceType) {
            SourceType.MAIN -> {
                XorConstants.BATTERY_INFO_SCAN_INTER_MAIN
            }

            SourceType.NOTIFICATION_BAR -> {
                XorConstants.BATTERY_INFO_SCAN_INTER_NOTIFICATION_BAR
            }

            SourceType.PUSH -> {
                XorConstants.BATTERY_INFO_SCAN_INTER_PUSH
            }

            else -> null
        }

    /**
     * This is always null, so no clean placement is ever supplied for this screen.
     */
    override val cleanAdPlacement: String? = null

    /**
     * Uses the same source mapping as scanAdPlacement, but for the back-press interstitial;
     * unlisted sources give null.
     */
    override val backAdPlacement: String?
        get() = when (sourceType) {
            SourceType.MAIN -> {
                XorConstants.BATTERY_INFO_BACK_INTER_MAIN
            }

            SourceType.NOTIFICATION_BAR -> {
                XorConstants.BATTERY_INFO_BACK_INTER_NOTIFICATION_BAR
            }

            SourceType.PUSH -> {
                XorConstants.BATTERY_INFO_BACK_INTER_PUSH
            }

            else -> null
        }

    /**
     * The viewModels delegate creates this lazily on first access and scopes it to the activity.
     */
    override val viewModel: NoneViewModel by viewModels()

    /**
     * Only the Loading and Finish scan states add a fragment. Every other scan state is ignored.
     */
    override fun showScanState(state: KeyState.ScanState) {
        when (state) {
            is KeyState.ScanState.Loading -> {
                // Any throw while building or committing the transaction, including a reflective
                // constructor error, is logged and converted into a back press.
                runCatching {
                    supportFragmentManager.apply {
                        beginTransaction().apply {
                            // The fragment is added rather than replaced, tagged with its class
                            // simple name, so each Loading state stacks another instance into
                            // content_frame.
                            add(
                                R.id.content_frame,
                                BatteryInfoScanFragment::class.java.getDeclaredConstructor()
                                    .newInstance(),
                                BatteryInfoScanFragment::class.java.simpleName
                            )
                        }.commit()
                    }
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                    triggerBackPress()
                }
            }

            is KeyState.ScanState.Finish -> {
                runCatching {
                    supportFragmentManager.apply {
                        beginTransaction().apply {
                            // The status fragment is added over whatever the frame already holds,
                            // without removing the scan fragment.
                            add(
                                R.id.content_frame,
                                BatteryStatusFragment::class.java.getDeclaredConstructor()
                                    .newInstance(),
                                BatteryStatusFragment::class.java.simpleName
                            )
                        }.commit()
                    }
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                    triggerBackPress()
                }
            }

            else -> {}
        }
    }
}
