/*
 * Routes a relaunch through SplashActivity. onCreate reads a SourceType extra, falling back to
 * MAIN, and finishes every other tracked activity. For PUSH or NOTIFICATION_BAR sources it reads a
 * second extra, logs a click event and maps it to a FuncType; all other sources give a null
 * FuncType. It then starts SplashActivity with a ReCallIntentInitializer that carries the source
 * and the function, and finishes itself, all within one onCreate pass.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.app.NotificationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.blankj.utilcode.util.ActivityUtils
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.startActivitySafely
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.helper.NotificationHelper
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.NotificationBarType
import com.garroria.toolbox.cleaner.type.PushType
import com.garroria.toolbox.cleaner.type.SourceType
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.throwNullError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ReCallActivity : Hilt_ReCallActivity() {

    @Inject
    lateinit var eventHelper: EventHelper

    @Inject
    lateinit var notificationHelper: NotificationHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent, or an absent or unreadable extra, gives SourceType.MAIN. MAIN falls to
        // the else branch, so funcType stays null.
        val sourceType = intent?.let {
            IntentCompat.getParcelableExtra(it, "CLEANER_TOOLKIT_SOURCE", SourceType::class.java)
        } ?: SourceType.MAIN

        // Close every other open activity before relaunching through the splash screen
        runCatching {
            // The ReCallActivity itself is skipped so that its own onCreate can go on to launch
            // the splash. Any exception thrown while listing or finishing activities is logged,
            // and the launch continues.
            ActivityUtils.getActivityList().forEach { activity ->
                if (activity is ReCallActivity) return@forEach

                activity.finish()

                // Zero enter and exit animations close the finishing activities without a visible
                // transition.
                activity.overridePendingTransition(0, 0)
            }
        }.onFailure { throwable ->
            LogUtil.logError(throwable.stackTraceToString())
        }

        val funcType: FuncType? = when (sourceType) {
            // An absent PushType extra returns null from run. That skips the event log, the
            // notification cancel and the counter reset.
            SourceType.PUSH -> run {
                val pushType = intent?.let {
                    IntentCompat.getParcelableExtra(it, "CLEANER_TOOLKIT_PUSH", PushType::class.java)
                } ?: return@run null

                // A pending repeatTask is removed from the helper's handler so it does not run
                // later. When no task is set, nothing is removed.
                val task = notificationHelper.repeatTask

                if (task != null) {
                    notificationHelper.handler.value.removeCallbacks(task)
                }

                eventHelper.logEventWithParam(
                    XorConstants.pushClickEvent,
                    pushType.eventName
                )

                val notificationId = pushType.notificationId

                // Cancels the notification whose id the PushType carries. A null
                // NotificationManager is turned into an error and, like any other failure here, is
                // only printed.
                runCatching {
                    ContextCompat.getSystemService(this, NotificationManager::class.java)?.cancel(notificationId)
                        ?: throwNullError("NotificationManager is null")
                }.onFailure { throwable ->
                    throwable.printStackTrace()
                }

                // Resets the helper's not-click counter to zero after this click.
                notificationHelper.setNotClickCount(0)

                // This when is exhaustive, so adding a PushType value forces a mapping here. All
                // three clean pushes open USELESS_FILE_CLEAN.
                when (pushType) {
                    PushType.LOW_BATTERY,
                    PushType.POWER_CONNECTED,
                    PushType.POWER_DISCONNECTED -> FuncType.BATTERY_INFO

                    PushType.UNLOCK_STORAGE,
                    PushType.UNINSTALLED,
                    PushType.TIMER_USELESS_FILE -> FuncType.USELESS_FILE_CLEAN

                    PushType.TIMER_RAM -> FuncType.APP_PROCESS

                    PushType.INSTALLED,
                    PushType.TIMER_APP -> FuncType.APP_MANAGER
                }
            }

            // Same pattern as PUSH: an absent extra gives a null funcType, and no click event is
            // logged.
            SourceType.NOTIFICATION_BAR -> run {
                val notificationBarType = intent?.let {
                    IntentCompat.getParcelableExtra(
                        it,
                        "CLEANER_TOOLKIT_NOTIFICATION_BAR",
                        NotificationBarType::class.java
                    )
                } ?: return@run null

                eventHelper.logEventWithParam(
                    XorConstants.notificationBarClickEvent,
                    notificationBarType.eventParam
                )

                // Exhaustive over NotificationBarType, so each bar entry maps to exactly one
                // FuncType. For example, APP_UNINSTALL_PUSH opens APP_PROCESS.
                when (notificationBarType) {
                    NotificationBarType.STORAGE_PUSH -> FuncType.USELESS_FILE_CLEAN

                    NotificationBarType.APP_INSTALL_PUSH -> FuncType.APP_MANAGER

                    NotificationBarType.APP_UNINSTALL_PUSH -> FuncType.APP_PROCESS

                    NotificationBarType.CHANGE_BATTERY_PUSH -> FuncType.BATTERY_INFO
                }
            }

            else -> null
        }

        val splashInitializer = ReCallIntentInitializer(sourceType, funcType)

        // The logging and cancel steps above have already run by this point. If the activity is
        // already finishing or destroyed, neither the splash start nor finish is called here.
        if (isFinishing || isDestroyed) {
            return
        }

        runCatching {
            startActivitySafely(SplashActivity::class.java, splashInitializer)
        }.onFailure { throwable ->
            LogUtil.logError(throwable.stackTraceToString())
        }

        // Called even when starting the splash failed, so this activity does not stay open.
        finish()
    }

    companion object
}
