/*
 * Holds one package's cache, code and data byte counts; totalSize is a Lazy summed on first read
 * of its value, for example 1 + 2 + 3 gives 6.
 */
package com.garroria.toolbox.cleaner.model

data class AppSize(
    val cacheSize: Long = 0,
    val appSize: Long = 0,
    val dataSize: Long = 0
) {
    val totalSize = lazy { cacheSize + appSize + dataSize }
}
