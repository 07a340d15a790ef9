/*
 * Checks the running SDK_INT against API 26 (Oreo) and API 31 (Android 12); each comparison is
 * inclusive.
 */
package com.garroria.toolbox.cleaner.util

import android.os.Build

object SdkVersionVerifyUtil {
    fun isOreoOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    fun isAndroid12OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }
}
