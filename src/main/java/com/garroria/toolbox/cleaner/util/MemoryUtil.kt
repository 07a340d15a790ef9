/*
 * Queries the system ActivityManager for device memory figures and always returns a non-null
 * MemoryInfo.
 */
package com.garroria.toolbox.cleaner.util

import android.app.ActivityManager
import android.content.Context
import androidx.core.content.ContextCompat

object MemoryUtil {
    fun getMemoryInfo(context: Context): ActivityManager.MemoryInfo {
        return runCatching {
            val activityManager =
                ContextCompat.getSystemService(context, ActivityManager::class.java)
                    ?: throwNullError(null)
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            memoryInfo
        }.getOrElse {
            LogUtil.logError(it.stackTraceToString())
            ActivityManager.MemoryInfo()
        }
    }
}
