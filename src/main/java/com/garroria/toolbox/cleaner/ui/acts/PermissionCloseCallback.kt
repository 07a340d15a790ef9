/*
 * Closes a PermissionAutoCloseActivity after a permission request returns, recording the storage
 * grant and finishing with the current hasPermission value.
 */
package com.garroria.toolbox.cleaner.ui.acts

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PermissionCloseCallback(
    val activity: PermissionAutoCloseActivity,
    val kind: Int,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // The result is only cast, not read; both kinds re-check the permission instead of
                // trusting the returned value.
                result as Boolean
                activity.trackStoragePermissionGranted()
                activity.finishWithResult(activity.hasPermission())
            }

            else -> {
                result as ActivityResult
                activity.trackStoragePermissionGranted()
                activity.finishWithResult(activity.hasPermission())
            }
        }
    }
}
