/*
 * Runs the app process screen in the same shape as the app manager screen. sourceType chooses the
 * ad placement constants for the scan and back steps. The clean placement is always null. The
 * Loading scan state puts AppProcessScanFragment into content_frame, and Finish puts
 * AppProcessFragment there. Any other scan state leaves the container unchanged.
 */
package com.garroria.toolbox.cleaner.ui.acts.key

import androidx.activity.viewModels
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.state.KeyState
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.SourceType
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.AppProcessScanFragment
import com.garroria.toolbox.cleaner.ui.frags.key.AppProcessFragment
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.viewmodel.NoneViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppProcessActivity @Inject constructor(

) : Hilt_AppProcessActivity<NoneViewModel>() {

    /**
     * The viewModels delegate creates this lazily and scopes it to the activity.
     */
    override val viewModel by viewModels<NoneViewModel>()

    override val placementName = XorConstants.APP_PROCESS_LABEL

    override val funcType = FuncType.APP_PROCESS

    override val scanAdPlacement: String? get() {
        // Sources other than MAIN, NOTIFICATION_BAR and PUSH get no placement and return null.
        return when (sourceType) {
            SourceType.MAIN -> XorConstants.APP_PROCESS_MAIN_TITLE
            SourceType.NOTIFICATION_BAR -> XorConstants.APP_PROCESS_NOTIFICATION_BAR_TITLE
            SourceType.PUSH -> XorConstants.APP_PROCESS_PUSH_TITLE
            else -> null
        }
    }

    /**
     * This screen has no clean step, so no clean placement.
     */
    override val cleanAdPlacement: String? get() {
        return null
    }

    /**
     * This pairs with scanAdPlacement and swaps TITLE for DESCRIPTION, so a NOTIFICATION_BAR
     * launch gives APP_PROCESS_NOTIFICATION_BAR_DESCRIPTION, and sources outside the three listed
     * give null.
     */
    override val backAdPlacement: String? get() {
        return when (sourceType) {
            SourceType.MAIN -> XorConstants.APP_PROCESS_MAIN_DESCRIPTION
            SourceType.NOTIFICATION_BAR -> XorConstants.APP_PROCESS_NOTIFICATION_BAR_DESCRIPTION
            SourceType.PUSH -> XorConstants.APP_PROCESS_PUSH_DESCRIPTION
            else -> null
        }
    }

    /**
     * Only Loading and Finish change the screen. Each one creates its fragment through the
     * reflected no-argument constructor and tags it with the class name.
     */
    override fun showScanState(state: KeyState.ScanState) {
        if (state == KeyState.ScanState.Loading) {
            // Replace keeps just one fragment in content_frame, so Finish puts
            // AppProcessFragment where the scan fragment was.
            runCatching {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.content_frame,
                        AppProcessScanFragment::class.java.getDeclaredConstructor()
                            .newInstance(),
                        "AppProcessScanFragment",
                    )
                    .commit()
            }.onFailure {
                // A throw from the constructor or the transaction is logged with its stack trace,
                // and then triggerBackPress runs.
                LogUtil.logError(it.stackTraceToString())
                triggerBackPress()
            }
        } else if (state == KeyState.ScanState.Finish) {
            // replace adds to an empty container too, so Finish does not require that Loading came
            // first.
            runCatching {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.content_frame,
                        AppProcessFragment::class.java.getDeclaredConstructor()
                            .newInstance(),
                        "AppProcessFragment",
                    )
                    .commit()
            }.onFailure {
                // Failure is handled as in the Loading branch.
                LogUtil.logError(it.stackTraceToString())
                triggerBackPress()
            }
        }
    }

}
