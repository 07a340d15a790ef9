/*
 * Bridges a PermissionType request to PermissionAutoCloseActivity as an activity result contract.
 * Before anything launches, getSynchronousResult asks PermissionHelper whether the permission is
 * already held. If it is, the contract returns (type, true) without starting any activity.
 * Otherwise createIntent sends the type in the CLEANER_TOOLKIT_TYPE extra, and parseResult later
 * reads that type and the CLEANER_TOOLKIT_RESULT boolean back from the returned intent.
 */
package com.garroria.toolbox.cleaner.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import com.garroria.toolbox.cleaner.helper.PermissionHelper
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.type.PermissionType.NOTIFICATION
import com.garroria.toolbox.cleaner.type.PermissionType.STORAGE
import com.garroria.toolbox.cleaner.type.PermissionType.USAGE_STATS
import com.garroria.toolbox.cleaner.ui.acts.PermissionAutoCloseActivity
import javax.inject.Inject
import kotlin.Pair

/**
 * Activity result contract for requesting and checking cleaner permissions.
 */
class PermissionContract @Inject constructor(
    private val permissionHelper: PermissionHelper
) : ActivityResultContract<PermissionType, Pair<PermissionType, Boolean>?>() {

    /** Builds the intent to launch the permission-handling activity. */
    override fun createIntent(context: Context, input: PermissionType): Intent {
        // parseResult looks the type up under this same key in the returned intent.
        return Intent(context, PermissionAutoCloseActivity::class.java)
            .apply { putExtra("CLEANER_TOOLKIT_TYPE", input as Parcelable) }
    }

    /** Returns immediate result if the permission is already granted. */
    override fun getSynchronousResult(
        context: Context,
        input: PermissionType
    ): SynchronousResult<Pair<PermissionType, Boolean>?>? {
        // This when has no else branch and covers STORAGE, NOTIFICATION and USAGE_STATS, so a new
        // PermissionType entry needs a branch here.
        val granted = when (input) {
            STORAGE -> permissionHelper.hasStoragePermission()
            NOTIFICATION -> permissionHelper.isNotificationPermissionGranted()
            USAGE_STATS -> permissionHelper.hasUsageStatsPermission()
        }
        return if (granted) {
            SynchronousResult(input to true)
        } else {
            // Returning null makes the launcher start the activity through createIntent.
            null
        }
    }

    /** Parses the activity result and returns the permission type and toggle. */
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<PermissionType, Boolean>? {
        val type = intent?.let {
            IntentCompat.getParcelableExtra(it, "CLEANER_TOOLKIT_TYPE", PermissionType::class.java)
        }
        // The result is null when the intent is null, the type is missing or the result is not
        // RESULT_OK. The toggle defaults to false when its extra is absent.
        return if (resultCode == Activity.RESULT_OK && type != null) {
            val toggled = intent!!.getBooleanExtra("CLEANER_TOOLKIT_RESULT", false)
            type to toggled
        } else {
            null
        }
    }
}
