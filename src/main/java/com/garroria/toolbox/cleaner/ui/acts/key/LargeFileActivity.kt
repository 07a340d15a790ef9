/*
 * Drives the large-file screen by swapping one fragment in R.id.content_frame as KeyState moves
 * through scan loading, scan finish, clean loading and clean finish. The three ad placements come
 * from sourceType on each read, while funcType, placementName and the viewModel are fixed
 * overrides of the base activity. Each transition builds its fragment by reflection and replaces
 * whatever the frame holds, so only the latest state's fragment stays. If building or committing
 * throws, the error is logged and the activity calls triggerBackPress.
 */
package com.garroria.toolbox.cleaner.ui.acts.key

import androidx.activity.viewModels
import androidx.fragment.app.commit
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.state.KeyState
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.SourceType
import com.garroria.toolbox.cleaner.ui.frags.animation.clean.LargeFileCleanFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.LargeFileScanFragment
import com.garroria.toolbox.cleaner.ui.frags.completed.LargeFileCompletedFragment
import com.garroria.toolbox.cleaner.ui.frags.key.LargeFileFragment
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.viewmodel.BaseKeyViewModel
import com.garroria.toolbox.cleaner.viewmodel.LargeFileViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts the large-file flow in R.id.content_frame, showing exactly one fragment for each scan or
 * clean state.
 */
@AndroidEntryPoint
class LargeFileActivity : Hilt_LargeFileActivity<LargeFileViewModel>() {

    /**
     * Stored once at construction, unlike the placement getters, which are recomputed on every
     * read.
     */
    override val funcType: FuncType = FuncType.LARGE_FILE_CLEAN

    /**
     * Recomputed on every read, so it follows the current sourceType; only a MAIN launch gets a
     * placement and every other source gets null. The clean and back placements follow the same rule.
     */
    override val scanAdPlacement: String?
        get() = when (sourceType) {
            SourceType.MAIN -> XorConstants.LARGE_FILE_TITLE
            else -> null
        }

    override val cleanAdPlacement: String?
        get() = when (sourceType) {
            SourceType.MAIN -> XorConstants.LARGE_FILE_SUBTITLE
            else -> null
        }

    override val backAdPlacement: String?
        get() = when (sourceType) {
            SourceType.MAIN -> XorConstants.LARGE_FILE_DESCRIPTION
            else -> null
        }

    /**
     * Declared as BaseKeyViewModel, but the delegate creates a LargeFileViewModel scoped to this
     * activity. It is created on first access and kept across configuration changes.
     */
    override val viewModel: BaseKeyViewModel by viewModels<LargeFileViewModel>()

    /**
     * A fixed key that does not depend on sourceType, so it is the same for MAIN and for every
     * other launch source.
     */
    override val placementName: String = XorConstants.LARGE_FILE_PREF_KEY

    /**
     * Each branch compares by equality against one of four KeyState objects. Any other state
     * matches no branch and leaves the frame unchanged.
     */
    override fun onStateChanged(state: KeyState) {
        when {
            state == KeyState.ScanState.Loading -> {
                // Both the reflective construction and the commit run inside runCatching, so an
                // exception from either one reaches onFailure instead of propagating.
                runCatching {
                    supportFragmentManager.commit {
                        // replace removes the fragment already in the frame before adding the new
                        // one. For example, going from ScanState.Finish to CleanState.Loading
                        // drops LargeFileFragment for LargeFileCleanFragment. The class needs an
                        // accessible no-argument constructor for newInstance to succeed.
                        replace(
                            R.id.content_frame,
                            LargeFileScanFragment::class.java.getDeclaredConstructor().newInstance(),
                            "LargeFileScanFragment"
                        )
                    }
                }.onFailure {
                    // runCatching swallows the failure, so the full stack trace is logged here.
                    LogUtil.logError(it.stackTraceToString())
                    // No fragment was committed for this state, so the activity falls back to
                    // triggerBackPress instead of leaving the previous fragment on screen.
                    triggerBackPress()
                }
            }
            state == KeyState.ScanState.Finish -> {
                runCatching {
                    supportFragmentManager.commit {
                        replace(
                            R.id.content_frame,
                            LargeFileFragment::class.java.getDeclaredConstructor().newInstance(),
                            "LargeFileFragment"
                        )
                    }
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                    triggerBackPress()
                }
            }
            state == KeyState.CleanState.Loading -> {
                runCatching {
                    supportFragmentManager.commit {
                        replace(
                            R.id.content_frame,
                            LargeFileCleanFragment::class.java.getDeclaredConstructor().newInstance(),
                            "LargeFileCleanFragment"
                        )
                    }
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                    triggerBackPress()
                }
            }
            // The last transition shows the completed fragment after cleaning.
            state == KeyState.CleanState.Finish -> {
                runCatching {
                    supportFragmentManager.commit {
                        replace(
                            R.id.content_frame,
                            LargeFileCompletedFragment::class.java.getDeclaredConstructor().newInstance(),
                            "LargeFileCompletedFragment"
                        )
                    }
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                    triggerBackPress()
                }
            }
        }
    }
}
