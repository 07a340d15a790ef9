/*
 * Sends log output to android.util.Log only when BuildConfig.DEBUG is true, so release builds
 * print nothing. Every message passes through printLog, which maps the local level constants to a
 * Log method.
 */
package com.garroria.toolbox.cleaner.util

import android.annotation.SuppressLint
import android.util.Log
import androidx.annotation.IntDef
import com.garroria.toolbox.cleaner.BuildConfig

object LogUtil {
    val debugEnabled = lazy { BuildConfig.DEBUG }

    fun logError(msg: Any?) {
        printLog(VERBOSE_ERROR, "CLEANER_TOOLKIT", msg.toString(), debugEnabled.value)
    }

    fun logDebug(
        @SuppressLint("Level") level: Int,
        msg: String?,
        tag: String
    ) {
        // Only the NO_TAG bit (value 2) of level is tested, and it switches to the fixed tag.
        // Level 3 (binary 11) also has that bit. Output always uses VERBOSE_INFO.
        printLog(
            VERBOSE_INFO, if ((level and NO_TAG) != 0) "CLEANER_TOOLKIT" else tag,
            msg.toString(), debugEnabled.value
        )
    }

    fun printLog(
        @Level level: Int,
        tag: String,
        log: String,
        shouldRecordLog: Boolean
    ) {
        if (!shouldRecordLog) {
            return
        }
        // The constants equal Log's priority values 2 to 7, but the calls are shifted, so
        // VERBOSE_INFO goes to Log.d. Any other number logs nothing.
        when (level) {
            VERBOSE_DEBUG -> Log.v(tag, log)
            VERBOSE_INFO -> Log.d(tag, log)
            INFORMATION -> Log.i(tag, log)
            VERBOSE_WARNING -> Log.w(tag, log)
            VERBOSE_ERROR -> Log.e(tag, log)
            VERBOSE_WTF -> Log.wtf(tag, log)
        }
    }

    @IntDef(
        VERBOSE_DEBUG,
        VERBOSE_INFO,
        INFORMATION,
        VERBOSE_WARNING,
        VERBOSE_ERROR,
        VERBOSE_WTF
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Level

    const val VERBOSE_DEBUG = 2
    const val VERBOSE_INFO = 3
    const val INFORMATION = 4
    const val VERBOSE_WARNING = 5
    const val VERBOSE_ERROR = 6
    const val VERBOSE_WTF = 7
    const val NO_TAG = 1 shl 1
}
