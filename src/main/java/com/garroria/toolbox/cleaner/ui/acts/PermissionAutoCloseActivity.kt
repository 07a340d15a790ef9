/*
 * Requests one permission named by the launching intent and hands the outcome back to the caller.
 * onCreate reads the PermissionType and cancels if it is missing. It returns granted at once if
 * the permission is already held. Otherwise it registers two launchers, and both callbacks log a
 * storage grant and finish with the current permission state. Storage on Android 11 or later first
 * shows StoragePermissionNeedDialog; every other case calls requestPermission. That method opens a
 * settings page or a runtime prompt, may show a tips screen, and polls until the permission is
 * granted.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.showDialogSafely
import com.garroria.toolbox.cleaner.ext.startActivitySafely
import com.garroria.toolbox.cleaner.helper.AppLifeHelper
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.helper.PermissionHelper
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.ui.dias.StoragePermissionNeedDialog
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.SdkVersionVerifyUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 申请指定权限，并把申请结果返回给调用方后自动关闭
 */
@AndroidEntryPoint
class PermissionAutoCloseActivity : Hilt_PermissionAutoCloseActivity() {

    @Inject
    lateinit var permissionHelper: PermissionHelper

    @Inject
    lateinit var storagePermissionNeedDialog: StoragePermissionNeedDialog

    @Inject
    lateinit var eventHelper: EventHelper

    @Inject
    lateinit var appLifeHelper: AppLifeHelper

    /**
     * Stays null when the extra is absent, and then hasPermission reports false.
     */
    private var permissionType: PermissionType? = null
    /**
     * Both launchers are assigned only after the early exits in onCreate, so they exist only on
     * the request path.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var settingLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissionType = intent?.let {
            IntentCompat.getParcelableExtra(it, "CLEANER_TOOLKIT_TYPE", PermissionType::class.java)
        }

        if (permissionType == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }

        // 已有权限则直接返回授予结果
        if (hasPermission()) {
            finishWithResult(true)
            return
        }

        // Registered in onCreate before any launch, as the result APIs require.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            trackStoragePermissionGranted()
            finishWithResult(hasPermission())
        }
        settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            trackStoragePermissionGranted()
            finishWithResult(hasPermission())
        }

        if (permissionType == PermissionType.STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            supportFragmentManager.showDialogSafely(
                storagePermissionNeedDialog,
                DialogIntentAction(this, 0),
            )
        } else {
            requestPermission()
        }
    }

    /**
     * A null or unlisted type counts as not granted.
     */
    fun hasPermission(): Boolean = when (permissionType) {
        PermissionType.STORAGE -> permissionHelper.hasStoragePermission()
        PermissionType.NOTIFICATION -> permissionHelper.isNotificationPermissionGranted()
        PermissionType.USAGE_STATS -> permissionHelper.hasUsageStatsPermission()
        else -> false
    }

    /**
     * Logs the event only for storage and only if it is now granted; both launcher callbacks call
     * this.
     */
    fun trackStoragePermissionGranted() {
        if (permissionType == PermissionType.STORAGE && permissionHelper.hasStoragePermission()) {
            eventHelper.logEvent(XorConstants.EVENT_STORAGE_PERMISSION_GRANTED)
        }
    }

    fun requestPermission() {
        // True once a screen or prompt has been started; a thrown exception is logged and becomes
        // false.
        val launched = when (permissionType) {
            PermissionType.STORAGE -> runCatching {
                // On Android 11 or later storage opens the all-files-access settings page for this
                // package; older versions ask for the read and write runtime permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    settingLauncher.launch(
                        Intent(XorConstants.MANAGE_ALL_FILES_ACTION)
                            .setData(Uri.fromParts(XorConstants.PACKAGE_SCHEME, packageName, null))
                    )
                } else {
                    permissionLauncher.launch(
                        arrayOf(XorConstants.READ_STORAGE_PERMISSION, XorConstants.WRITE_STORAGE_PERMISSION)
                    )
                }
                true
            }.onFailure {
                LogUtil.logError(it.stackTraceToString())
            }.getOrDefault(false)

            // Before Android 13 there is no notification runtime permission, so the app's
            // notification settings open instead; Oreo or later passes one package extra, older
            // versions pass the legacy package and uid extras.
            PermissionType.NOTIFICATION -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                runCatching {
                    val intent = if (SdkVersionVerifyUtil.isOreoOrLater()) {
                        Intent(XorConstants.NOTIFICATION_SETTINGS_ACTION)
                            .putExtra(XorConstants.EXTRA_APP_PACKAGE, packageName)
                    } else {
                        Intent(XorConstants.NOTIFICATION_SETTINGS_ACTION)
                            .putExtra(XorConstants.EXTRA_LEGACY_APP_PACKAGE, packageName)
                            .putExtra(XorConstants.EXTRA_LEGACY_APP_UID, applicationInfo.uid)
                    }
                    settingLauncher.launch(intent)
                    true
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                }.getOrElse {
                    // 通知设置页打不开时退回到应用详情页
                    runCatching {
                        settingLauncher.launch(
                            Intent(
                                XorConstants.APP_DETAILS_SETTINGS_ACTION,
                                Uri.fromParts(XorConstants.PACKAGE_SCHEME, packageName, null),
                            )
                        )
                        true
                    }.onFailure {
                        LogUtil.logError(it.stackTraceToString())
                    }.getOrDefault(false)
                }
            } else {
                // On Android 13 or later the runtime prompt is used, and this launch is not
                // wrapped in runCatching.
                permissionLauncher.launch(arrayOf(XorConstants.NOTIFICATION_PERMISSION))
                true
            }

            // On Oreo or later the usage access settings page opens; older versions report
            // launched without starting any screen.
            PermissionType.USAGE_STATS -> if (SdkVersionVerifyUtil.isOreoOrLater()) {
                runCatching {
                    settingLauncher.launch(
                        Intent(
                            XorConstants.USAGE_ACCESS_SETTINGS_ACTION,
                            Uri.fromParts(XorConstants.PACKAGE_SCHEME, packageName, null),
                        )
                    )
                    true
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                }.getOrDefault(false)
            } else {
                true
            }

            else -> false
        }

        // Nothing could be opened, so the caller gets granted = false.
        if (!launched) {
            finishWithResult(false)
            return
        }

        // Set only after a request screen or prompt has been started.
        appLifeHelper.splashShown = true
        val type = permissionType
        // Tips appear only for the two settings-page cases: storage on Android 11 or later and
        // usage stats on Oreo or later.
        if (type == PermissionType.STORAGE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showTipsDelay(R.string.str_storage_access_tips)
        } else if (type == PermissionType.USAGE_STATS && SdkVersionVerifyUtil.isOreoOrLater()) {
            showTipsDelay(R.string.str_usage_access_tips)
        }
        if (permissionType != null) {
            loopCheck()
        }
    }

    /**
     * Waits 200 ms and skips the tips if this activity is already finishing or destroyed; a failed
     * start is logged.
     */
    private fun showTipsDelay(tipsRes: Int) {
        lifecycleScope.launch {
            delay(200.milliseconds)
            if (!isFinishing && !isDestroyed) {
                runCatching {
                    startActivitySafely(TipsActivity::class.java, ToolkitExtrasInitializer(this@PermissionAutoCloseActivity, tipsRes))
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                }
            }
        }
    }

    // 轮询权限状态，授予后重新拉起本页面
    private fun loopCheck() {
        // Checks every 100 ms with no limit; the loop ends only on a grant or when lifecycleScope
        // is cancelled at destroy.
        lifecycleScope.launch {
            do {
                delay(100.milliseconds)
            } while (!hasPermission())
            startActivity(intent)
        }
    }

    /**
     * Always uses RESULT_OK, even when denied; the caller reads the boolean under
     * CLEANER_TOOLKIT_RESULT and the type under CLEANER_TOOLKIT_TYPE.
     */
    fun finishWithResult(granted: Boolean) {
        val data = Intent().apply {
            // The cast selects the Parcelable overload of putExtra for the nullable type.
            putExtra("CLEANER_TOOLKIT_TYPE", permissionType as Parcelable?)
            putExtra("CLEANER_TOOLKIT_RESULT", granted)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
