/*
 * Runs the photo compression flow as a small state machine. Each of four KeyState values maps to
 * one fragment that replaces the content of R.id.content_frame: a scan animation, the result list,
 * a compress animation and a completed screen. Ad placements resolve to a value only when
 * sourceType is MAIN and otherwise to null. A failure while creating or committing a fragment is
 * logged and followed by triggerBackPress.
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
import com.garroria.toolbox.cleaner.ui.frags.animation.clean.PhotoCompressionCompressFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.PhotoCompressionScanFragment
import com.garroria.toolbox.cleaner.ui.frags.completed.PhotoCompressionCompletedFragment
import com.garroria.toolbox.cleaner.ui.frags.key.PhotoCompressionFragment
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.viewmodel.BaseKeyViewModel
import com.garroria.toolbox.cleaner.viewmodel.PhotoCompressionViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Supplies the photo-compression funcType, placement keys and PhotoCompressionViewModel to its
 * base activity, and maps state changes to fragments.
 */
@AndroidEntryPoint
class PhotoCompressionActivity : Hilt_PhotoCompressionActivity<PhotoCompressionViewModel>() {

    /**
     * A fixed value, set once at construction.
     */
    override val funcType: FuncType = FuncType.PHOTO_COMPRESSION

    /**
     * Only a MAIN launch has a placement and other sources get null. The getter runs on every read,
     * so it tracks the current sourceType. The clean and back placements work the same way.
     */
    override val scanAdPlacement: String?
        get() = when (sourceType) {
            SourceType.MAIN -> XorConstants.PHOTO_COMPRESSION_TITLE
            else -> null
        }

    /**
     * Same MAIN-only rule as scanAdPlacement. Any other source makes this null as well.
     */
    override val cleanAdPlacement: String?
        get() = when (sourceType) {
            SourceType.MAIN -> XorConstants.PHOTO_COMPRESSION_SUBTITLE
            else -> null
        }

    override val backAdPlacement: String?
        get() = when (sourceType) {
            SourceType.MAIN -> XorConstants.PHOTO_COMPRESSION_DESCRIPTION
            else -> null
        }

    /**
     * The delegate builds a PhotoCompressionViewModel lazily for this activity but exposes it as
     * BaseKeyViewModel. The same instance survives configuration changes.
     */
    override val viewModel: BaseKeyViewModel by viewModels<PhotoCompressionViewModel>()

    /**
     * Unlike the placements above, this key is stored once and ignores sourceType.
     */
    override val placementName: String = XorConstants.PHOTO_COMPRESSION_PREF_KEY

    /**
     * States are matched with ==, and only these four objects are handled. Any other KeyState is a
     * no-op that keeps the current fragment.
     */
    override fun onStateChanged(state: KeyState) {
        when {
            state == KeyState.ScanState.Loading -> {
                // The fragment is created by reflection through its no-argument constructor.
                // Missing or inaccessible constructors throw here and are caught along with commit
                // errors.
                runCatching {
                    supportFragmentManager.commit {
                        // replace detaches any fragment in the frame first, so exactly one state
                        // fragment remains. The string is the tag the new fragment is added under.
                        replace(
                            R.id.content_frame,
                            PhotoCompressionScanFragment::class.java.getDeclaredConstructor().newInstance(),
                            "PhotoCompressionScanFragment"
                        )
                    }
                }.onFailure {
                    // Logs the full trace, since the exception does not propagate past
                    // runCatching.
                    LogUtil.logError(it.stackTraceToString())
                    // If the screen for this state cannot be shown, the activity calls
                    // triggerBackPress.
                    triggerBackPress()
                }
            }
            state == KeyState.ScanState.Finish -> {
                runCatching {
                    supportFragmentManager.commit {
                        replace(
                            R.id.content_frame,
                            PhotoCompressionFragment::class.java.getDeclaredConstructor().newInstance(),
                            "PhotoCompressionFragment"
                        )
                    }
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                    triggerBackPress()
                }
            }
            // The clean step for this feature is compression, so CleanState.Loading shows the
            // compress animation.
            state == KeyState.CleanState.Loading -> {
                runCatching {
                    supportFragmentManager.commit {
                        replace(
                            R.id.content_frame,
                            PhotoCompressionCompressFragment::class.java.getDeclaredConstructor().newInstance(),
                            "PhotoCompressionCompressFragment"
                        )
                    }
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                    triggerBackPress()
                }
            }
            state == KeyState.CleanState.Finish -> {
                runCatching {
                    supportFragmentManager.commit {
                        replace(
                            R.id.content_frame,
                            PhotoCompressionCompletedFragment::class.java.getDeclaredConstructor().newInstance(),
                            "PhotoCompressionCompletedFragment"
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
