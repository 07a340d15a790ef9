/*
 * Reports whether the device has a usable active network, using the application context held by
 * CTApp.
 */
package com.garroria.toolbox.cleaner.util

import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.garroria.toolbox.cleaner.CTApp

object NetworkUtil {
    fun isNetworkAvailable(): Boolean {
        return runCatching {
            val connectivityManager =
                ContextCompat.getSystemService(
                    CTApp.Companion.appContext,
                    ConnectivityManager::class.java
                ) ?: throwNullError("connectivityManager is null")

            // A null active network makes this comparison false. A missing service or an exception
            // is logged and also yields false.
            connectivityManager.activeNetworkInfo?.isAvailable == true
        }.getOrElse(
            onFailure = {
                LogUtil.logError(it.stackTraceToString())
                return false
            }
        )
    }
}
