/*
 * Formats timestamps, byte counts and density-independent sizes into display values. Each helper
 * is stateless, and the date and size helpers render text with the device's default locale.
 */
package com.garroria.toolbox.cleaner.util

import android.util.TypedValue
import com.garroria.toolbox.cleaner.CTApp
import com.garroria.toolbox.cleaner.constant.XorConstants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ln
import kotlin.math.pow

object ConvertUtil {
    fun formatDate(time: Long, pattern: String): String {
        // Any exception from formatting, such as an invalid pattern, is logged, and the raw
        // millisecond value is returned as text instead.
        return runCatching {
            SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time)) ?: time.toString()
        }.getOrElse(onFailure = {
            LogUtil.logError(it.stackTraceToString())
            return time.toString()
        })
    }

    fun formatFileSize(size: Long): String {
        if (size <= 0) {
            return "0 KB"
        }
        if (size < 1024) {
            return "$size B"
        }
        var digitIndex: Int
        var formattedSize: Double
        // Exponent of 1024 selects the unit prefix character
        (ln(size.toDouble()) / ln(1024.00)).toInt().also { digitIndex = it }.also {
            // Worked example: 1536 bytes gives ln(1536)/ln(1024) ≈ 1.06, which truncates to 1. So
            // formattedSize is 1536/1024 = 1.5, and entry 0 of the prefix list is used, because
            // the index is reduced by one.
            formattedSize = size / 1024.00.pow(it)
        }
        return String.format(Locale.getDefault(), "%.1f", formattedSize) + " " + String.format(
            Locale.getDefault(),
            "%sB",
            XorConstants.sizeUnitPrefixes[digitIndex - 1].toString()
        )
    }

    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            CTApp.Companion.appContext.resources.displayMetrics
        )
    }
}
