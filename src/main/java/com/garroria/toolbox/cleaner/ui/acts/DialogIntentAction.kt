/*
 * Acts as a one-argument callback for an AppCompatActivity, with kind choosing how the argument is
 * used. Kind 0 wires a StoragePermissionNeedDialog's OK and cancel handlers to
 * PermissionCloseAction kinds 0 and 1; any other kind fills an intent with the terms title and a
 * URL constant.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ui.dias.StoragePermissionNeedDialog

class DialogIntentAction(
    val activity: AppCompatActivity,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val dialog = t as StoragePermissionNeedDialog
                // For kind 0 the activity must be a PermissionAutoCloseActivity, or the cast
                // throws.
                val closeActivity = activity as PermissionAutoCloseActivity
                dialog.onOK = PermissionCloseAction(closeActivity, 0)
                dialog.onCancel = PermissionCloseAction(closeActivity, 1)
            }

            else -> {
                val intent = t as Intent
                intent.putExtra("CLEANER_TOOLKIT_TITLE", activity.getString(R.string.terms_title))
                intent.putExtra("CLEANER_TOOLKIT_URL", XorConstants.xorConstant27)
            }
        }
    }
}
