/*
 * Holds available and total byte counts and lazily derives used bytes and the used and free
 * percentages.
 */
package com.garroria.toolbox.cleaner.entity

/**
 * Example: total 100, available 25 gives used 75, usedPercent 75, freePercent 25 (percents).
 */
data class StorageInfo(
    val availableBytes: Long, // Available bytes
    val totalBytes: Long // Total bytes
) {
    /**
     * Each derived value is a Lazy object, so callers read it through .value.
     */
    val usedBytes = lazy {
        totalBytes - availableBytes
    }

    val usedPercent = lazy {
        (usedBytes.value.toDouble() / totalBytes.toDouble() * 100).toFloat()
    }

    val freePercent = lazy {
        (availableBytes.toDouble() / totalBytes.toDouble() * 100).toFloat()
    }

    companion object {
        /**
         * EMPTY has a total of zero, so both percentages compute 0.0 / 0.0 and yield NaN.
         */
        val EMPTY: StorageInfo = StorageInfo(0, 0)
    }

    override fun toString(): String {
        return "StorageInfo(avail=$availableBytes, total=$totalBytes)"
    }
}
