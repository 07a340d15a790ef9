package com.garroria.toolbox.cleaner.ext

import java.io.File

internal fun File.hasNonEmptyFile(): Boolean {
    // Directories return false here even when they contain data.
    return exists() && isFile && totalSize() > 0L
}

/**
 * Returns how many bytes are stored in this path.
 * Works for both folders and single files. Missing path --> 0.
 */
internal fun File.totalSize(): Long = when {
    !exists() -> 0L
    isFile -> length()
    isDirectory -> {
        // Adds the directory's own length to its children; null listFiles counts as empty.
        listFiles().orEmpty().sumOf { it.totalSize() } + length()
    }
    else -> 0L
}
