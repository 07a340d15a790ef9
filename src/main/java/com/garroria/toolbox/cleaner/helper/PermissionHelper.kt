/*
 * Answers three yes/no questions for the current release: whether notifications can be shown,
 * whether storage access is held and whether usage stats may be read. Each check picks its test by
 * SDK_INT, so callers such as ServiceHelper can ask without branching on the release themselves.
 */
package com.garroria.toolbox.cleaner.helper

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import androidx.core.app.AppOpsManagerCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.util.SdkVersionVerifyUtil
import javax.inject.Singleton

@Singleton
class PermissionHelper(private val context: Context) {
    fun isNotificationPermissionGranted(): Boolean {
        // From Android 13 the runtime permission must be granted as well, and a blank permission
        // name counts as not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = XorConstants.notificationPermission
            if (permission.isBlank() || ContextCompat.checkSelfPermission(
                    context, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) return false
        }

        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun hasStoragePermission(): Boolean {
        // From Android 11 only all-files access counts, and the two runtime permissions are not
        // consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager()
        return setOf(XorConstants.firstStoragePermission, XorConstants.secondStoragePermission).all {
            it.isNotBlank() && ContextCompat.checkSelfPermission(
                context, it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Before Oreo this returns true without asking; noteOpNoThrow reports a mode instead of
     * throwing, and only MODE_ALLOWED passes.
     */
    fun hasUsageStatsPermission(): Boolean = !SdkVersionVerifyUtil.isOreoOrLater() || AppOpsManagerCompat.noteOpNoThrow(
        context, "android:get_usage_stats", Process.myUid(), context.packageName
    ) == AppOpsManager.MODE_ALLOWED
}
