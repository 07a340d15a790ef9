/*
 * Routes permission results and window-inset events for MainActivity and SplashActivity, with the
 * integer kind picking the screen. Inset handling pads the view by the bars selected by the
 * owner's typeMask. For a permission result, a granted notification request starts the top
 * service. A storage result accepted by isStorageGranted opens the target class the activity
 * stored before asking, passing an intent initializer that copies the source type. The stored
 * target is cleared after every result, null included, and on splash alone a denied storage
 * request falls back to opening MainActivity.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.garroria.toolbox.cleaner.contract.isStorageGranted
import com.garroria.toolbox.cleaner.ext.startActivitySafely
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.util.LogUtil

class ActivityCallbackHandler(
    val owner: Any,
    val kind: Int,
) : ActivityResultCallback<Pair<PermissionType, Boolean>?>, OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The owner must be a WindowConfig with a non-null typeMask; otherwise the cast or the !!
        // throws.
        val bars = insets.getInsets((owner as WindowConfig).typeMask!!)
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        // The insets are returned unchanged rather than consumed, so they still reach the view's
        // children.
        return insets
    }

    override fun onActivityResult(result: Pair<PermissionType, Boolean>?) {
        // Kind 0 expects a MainActivity owner and any other kind a SplashActivity; a mismatched
        // owner makes the cast throw.
        when (kind) {
            0 -> {
                val activity = owner as MainActivity
                if (result != null &&
                    result.first == PermissionType.NOTIFICATION &&
                    result.second
                ) {
                    activity.serviceHelper.ensureTopServiceRunning()
                } else if (result != null && result.isStorageGranted()) {
                    activity.targetClass?.let { clazz ->
                        activity.startActivitySafely(
                            clazz,
                            MainActivityAction(activity, 2),
                        )
                    }
                }
                // Cleared even when nothing was launched, so a later result does not reuse a stale
                // target.
                activity.targetClass = null
            }

            else -> {
                val activity = owner as SplashActivity
                if (result != null &&
                    result.first == PermissionType.NOTIFICATION &&
                    result.second
                ) {
                    activity.serviceHelper.ensureTopServiceRunning()
                } else if (result != null && result.isStorageGranted()) {
                    activity.launchTarget?.let { target ->
                        activity.startActivitySafely(
                            target,
                            SplashActionHandler(activity, 3),
                        )
                    }
                } else if (result != null &&
                    result.first == PermissionType.STORAGE &&
                    !result.second
                ) {
                    // Starting from a finishing or destroyed splash is skipped, and a failure to
                    // start is logged rather than thrown.
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        runCatching {
                            activity.startActivitySafely(MainActivity::class.java) {}
                        }.onFailure { LogUtil.logError(it.stackTraceToString()) }
                    }
                }
                activity.launchTarget = null
            }
        }
    }
}
