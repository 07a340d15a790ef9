/*
 * Runs the useless-file cleaning screen, in which the view model's state decides which fragment
 * fills content_frame: scan animation, then result list, then clean animation, then the completed
 * screen. Creation saves the current time in shared preferences and registers a permission
 * launcher built on the injected contract. A collector on the view model's permission-request flow
 * fires that launcher for usage-stats access. The source that opened the screen picks the
 * placement names for its scan, clean and back points.
 */
package com.garroria.toolbox.cleaner.ui.acts.key

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import app.dispatch.MultiCallback
import com.blankj.utilcode.util.SPUtils
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.contract.PermissionContract
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.state.KeyState
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.type.SourceType
import com.garroria.toolbox.cleaner.ui.frags.animation.clean.UselessFileCleanFragment
import com.garroria.toolbox.cleaner.ui.frags.animation.scan.UselessFileScanFragment
import com.garroria.toolbox.cleaner.ui.frags.completed.UselessFileCompletedFragment
import com.garroria.toolbox.cleaner.ui.frags.key.UselessFileFragment
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.viewmodel.UselessFileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_UselessFileActivity base class, which performs the field injection
 * below.
 */
@AndroidEntryPoint
class UselessFileActivity : Hilt_UselessFileActivity<UselessFileViewModel>() {

    /**
     * Hilt fills this during creation, and reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var permissionContract: PermissionContract
    /**
     * Assigned only in initListeners. The flow collector in initData calls it, so it must be set
     * before the first permission request arrives.
     */
    private lateinit var launcher: ActivityResultLauncher<PermissionType>

    override val funcType: FuncType = FuncType.USELESS_FILE_CLEAN

    /**
     * viewModels creates the instance lazily and keeps it across configuration changes. The
     * viewModel override hands this same instance to the base class.
     */
    private val uselessFileViewModel by viewModels<UselessFileViewModel>()

    override fun initComponents() {
        super.initComponents()
        // Saves the time in milliseconds since the epoch under a fixed key, and each opening of
        // the screen overwrites the previous value.
        SPUtils.getInstance().put(
            "CLEANER_TOOLKIT_CLEAN_VIEW",
            System.currentTimeMillis()
        )
    }

    override fun initListeners() {
        // registerForActivityResult must be called before the activity reaches STARTED, so this
        // registration has to happen during creation. The result re-reads the permission state.
        launcher =
            registerForActivityResult(permissionContract) { MultiCallback(this, 4).onActivityResult(it) }
    }

    override fun initData() {
        super.initData()
        repeatOn(Lifecycle.State.CREATED) {
            launch {
                // collectLatest cancels the handler of an older value when a newer one arrives,
                // but this handler only starts a request and does not suspend.
                uselessFileViewModel.permissionRequestFlow
                    .collectLatest {
                        // The emitted value is ignored, so every emission, including repeats,
                        // requests the usage-stats permission again.
                        launcher.launch(PermissionType.USAGE_STATS)
                    }
            }
        }
    }

    override val placementName: String = XorConstants.uselessFileTitle

    /**
     * Any source other than MAIN, NOTIFICATION_BAR or PUSH gets null. The same mapping applies to
     * the clean and back placements.
     */
    override val scanAdPlacement: String? get() {
        return when (sourceType) {
            SourceType.MAIN -> {
                XorConstants.uselessFileMainHeader
            }

            SourceType.NOTIFICATION_BAR -> {
                XorConstants.uselessFileNotificationBarHeader
            }

            SourceType.PUSH -> {
                XorConstants.uselessFilePushHeader
            }

            else -> null
        }
    }

    /**
     * Uses the same source mapping as scanAdPlacement. For example, a screen opened from
     * NOTIFICATION_BAR gets uselessFileNotificationBarSummary.
     */
    override val cleanAdPlacement: String? get() {
        return when (sourceType) {
            SourceType.MAIN -> {
                XorConstants.uselessFileMainSummary
            }

            SourceType.NOTIFICATION_BAR -> {
                XorConstants.uselessFileNotificationBarSummary
            }

            SourceType.PUSH -> {
                XorConstants.uselessFilePushSummary
            }

            else -> null
        }
    }

    /**
     * Uses the same mapping again. For example, a screen opened from PUSH returns
     * uselessFilePushAction when leaving.
     */
    override val backAdPlacement: String? get() {
        return when (sourceType) {
            SourceType.MAIN -> {
                XorConstants.uselessFileMainAction
            }

            SourceType.NOTIFICATION_BAR -> {
                XorConstants.uselessFileNotificationBarAction
            }

            SourceType.PUSH -> {
                XorConstants.uselessFilePushAction
            }

            else -> null
        }
    }

    override val viewModel get() = uselessFileViewModel

    /**
     * Each state swaps the single fragment in content_frame, and replace drops the one already
     * there. The class simple name is the tag, so findFragmentByTag can look it up. States not
     * listed here leave the screen unchanged.
     */
    override fun onStateChanged(state: KeyState) {
        when (state) {
            KeyState.ScanState.Loading -> {
                // Reflection needs a no-argument constructor, and commit throws
                // IllegalStateException once the state is saved. Any such failure is logged, and
                // the screen backs out instead of crashing.
                runCatching {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.content_frame,
                            UselessFileScanFragment::class.java.getDeclaredConstructor().newInstance(),
                            UselessFileScanFragment::class.java.simpleName
                        )
                        .commit()
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                    triggerBackPress()
                }
            }

            // After the scan finishes, this shows the list of useless files in place of the scan
            // animation.
            KeyState.ScanState.Finish -> {
                runCatching {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.content_frame,
                            UselessFileFragment::class.java.getDeclaredConstructor().newInstance(),
                            UselessFileFragment::class.java.simpleName
                        )
                        .commit()
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                    triggerBackPress()
                }
            }

            // Shows the clean animation and follows the same failure handling as the scan case.
            KeyState.CleanState.Loading -> {
                runCatching {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.content_frame,
                            UselessFileCleanFragment::class.java.getDeclaredConstructor().newInstance(),
                            UselessFileCleanFragment::class.java.simpleName
                        )
                        .commit()
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                    triggerBackPress()
                }
            }

            // Shows the completed screen. If this fails, the user leaves the screen without seeing
            // the result.
            KeyState.CleanState.Finish -> {
                runCatching {
                    supportFragmentManager.beginTransaction()
                        .replace(
                            R.id.content_frame,
                            UselessFileCompletedFragment::class.java.getDeclaredConstructor().newInstance(),
                            UselessFileCompletedFragment::class.java.simpleName
                        )
                        .commit()
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                    triggerBackPress()
                }
            }

            else -> {}
        }
    }
}
