/*
 * Serves as the splash screen's one-argument callback, with kind choosing among consent handling,
 * a back-press toast, routing after startup, and filling outgoing intents. Routing reads the
 * activity's source type: app start and main go to MainActivity, entry points such as shortcuts
 * open the requested function or MainActivity, and notification or front sources just close
 * splash. Kind 3 is the intent initializer passed along when starting activities, so the source
 * type travels with them.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.startActivitySafely
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.type.SourceType
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.ToastUtil
import kotlinx.coroutines.launch

class SplashActionHandler(
    val activity: SplashActivity,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val agreed = t as Boolean
                // A false value leaves the consent screen as it is.
                if (agreed) {
                    // Continuation runs in the lifecycle scope, so it is cancelled if the activity
                    // is destroyed.
                    activity.lifecycleScope.launch { activity.continueAfterConsent() }
                    activity.binding.ctAgreeLayout.visibility = View.GONE
                    activity.binding.loadingLayout.visibility = View.VISIBLE
                }
            }

            1 -> {
                // Only the type is checked; the callback itself is not used.
                t as OnBackPressedCallback
                ToastUtil.showToast(activity.getString(R.string.press_again_to_exit))
            }

            2 -> {
                t as Boolean
                when (activity.sourceType) {
                    SourceType.APP_INIT, SourceType.MAIN -> {
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            runCatching {
                                activity.startActivitySafely(MainActivity::class.java) {}
                            }.onFailure { LogUtil.logError(it.stackTraceToString()) }
                            // Splash finishes after the start attempt even if startActivitySafely
                            // threw, since that failure is caught and logged.
                            activity.finish()
                        }
                    }

                    SourceType.DESKTOP_ICON,
                    SourceType.SHORTCUT,
                    SourceType.PUSH,
                    SourceType.NOTIFICATION_BAR,
                    -> {
                        val funcType = activity.funcType
                        if (funcType == null) {
                            // Without a requested function, MainActivity opens with the source
                            // type copied in by kind 3.
                            activity.startActivitySafely(
                                MainActivity::class.java,
                                SplashActionHandler(activity, 3),
                            )
                        } else {
                            val targetClass = funcType.activityClass
                            // These functions open directly; the others request storage permission first
                            when (funcType.ordinal) {
                                2, 3, 4 -> activity.startActivitySafely(
                                    targetClass,
                                    SplashActionHandler(activity, 3),
                                )

                                else -> {
                                    // Stored before the request so ActivityCallbackHandler's
                                    // splash branch can open it on a grant; that branch clears it
                                    // after any result.
                                    activity.launchTarget = targetClass
                                    activity.launcher.launch(PermissionType.STORAGE)
                                }
                            }
                        }
                    }

                    // From a notification or back from the background, splash closes without
                    // starting anything.
                    SourceType.NOTIFICATION, SourceType.FRONT -> activity.finish()
                }
            }

            // Used as the initializer for activities started from splash, here and in
            // ActivityCallbackHandler.
            3 -> {
                val intent = t as Intent
                SourceType.writeToIntent(intent, activity.sourceType)
            }

            else -> {
                val intent = t as Intent
                intent.putExtra("CLEANER_TOOLKIT_TITLE", activity.getString(R.string.terms_title))
                intent.putExtra("CLEANER_TOOLKIT_URL", XorConstants.xorConstant27)
            }
        }
    }
}
