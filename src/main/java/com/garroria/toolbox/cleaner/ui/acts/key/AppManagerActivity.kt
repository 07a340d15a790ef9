/*
 * Runs the app manager screen. It picks ad placement names by launch source and swaps fragments
 * into content_frame as the scan state changes. The scan and back placements both branch on
 * sourceType, and each of MAIN, NOTIFICATION_BAR and PUSH has its own constant. The clean
 * placement is always null. showScanState shows AppManagerScanFragment on Loading and
 * AppManagerFragment on Finish, and it ignores every other scan state.
 */
package com.garroria.toolbox.cleaner.ui.acts.key

import androidx.activity.viewModels
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.state.KeyState
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.SourceType
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.AppManagerScanFragment
import com.garroria.toolbox.cleaner.ui.frags.key.AppManagerFragment
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.viewmodel.NoneViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AppManagerActivity @Inject constructor(

) : Hilt_AppManagerActivity<NoneViewModel>() {

    /**
     * The viewModels delegate creates this lazily and scopes it to the activity.
     */
    override val viewModel by viewModels<NoneViewModel>()

    override val placementName = XorConstants.APP_MANAGER_LABEL

    override val funcType = FuncType.APP_MANAGER

    override val scanAdPlacement: String? get() {
        // Sources other than MAIN, NOTIFICATION_BAR and PUSH get no placement and return null.
        return when (sourceType) {
            SourceType.MAIN -> XorConstants.APP_MANAGER_MAIN_TITLE
            SourceType.NOTIFICATION_BAR -> XorConstants.APP_MANAGER_NOTIFICATION_BAR_TITLE
            SourceType.PUSH -> XorConstants.APP_MANAGER_PUSH_TITLE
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
     * This matches scanAdPlacement case by case but returns the DESCRIPTION constants, so a PUSH
     * launch yields APP_MANAGER_PUSH_DESCRIPTION and an unlisted source yields null.
     */
    override val backAdPlacement: String? get() {
        return when (sourceType) {
            SourceType.MAIN -> XorConstants.APP_MANAGER_MAIN_DESCRIPTION
            SourceType.NOTIFICATION_BAR -> XorConstants.APP_MANAGER_NOTIFICATION_BAR_DESCRIPTION
            SourceType.PUSH -> XorConstants.APP_MANAGER_PUSH_DESCRIPTION
            else -> null
        }
    }

    /**
     * Each branch builds its fragment by reflection through the no-argument constructor and tags
     * it with the class name.
     */
    override fun showScanState(state: KeyState.ScanState) {
        if (state == KeyState.ScanState.Loading) {
            // Replacing rather than adding keeps a single fragment in content_frame, so Finish
            // swaps the scan fragment for AppManagerFragment.
            runCatching {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.content_frame,
                        AppManagerScanFragment::class.java.getDeclaredConstructor()
                            .newInstance(),
                        "AppManagerScanFragment",
                    )
                    .commit()
            }.onFailure {
                // If the constructor or transaction throws, the stack trace is logged and
                // triggerBackPress is called.
                LogUtil.logError(it.stackTraceToString())
                triggerBackPress()
            }
        } else if (state == KeyState.ScanState.Finish) {
            // replace also works on an empty container, so this branch does not depend on Loading
            // having run first.
            runCatching {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.content_frame,
                        AppManagerFragment::class.java.getDeclaredConstructor()
                            .newInstance(),
                        "AppManagerFragment",
                    )
                    .commit()
            }.onFailure {
                // This handles failure the same way as the Loading branch.
                LogUtil.logError(it.stackTraceToString())
                triggerBackPress()
            }
        }
    }

}
