package com.garroria.toolbox.cleaner.entity

/**
 * Example: total 100, available 25 gives used 75, usedPercent 0.75, freePercent 0.25 (fractions,
 * not percents).
 */
data class StorageInfo(
    val availableBytes: Long, // Available bytes
    val totalBytes: Long // Total bytes
) {
    val usedBytes: Long by lazy {
        totalBytes - availableBytes
    }

    val usedPercent: Float by lazy {
        (usedBytes.toDouble() / totalBytes.toDouble()).toFloat()
    }

    val freePercent: Float by lazy {
        (availableBytes.toDouble() / totalBytes.toDouble()).toFloat()
    }

    companion object {
        /**
         * With totalBytes 0 both percent values are NaN.
         */
        val EMPTY: StorageInfo = StorageInfo(0, 0)
    }

    override fun toString(): String {
        return "StorageInfo(avail=$availableBytes, total=$totalBytes)"
    }
}
