/*
 * Reads external storage stats and deletes files or directory trees, returning the bytes freed
 * only by deletions that succeeded.
 */
package com.garroria.toolbox.cleaner.util

import android.os.Environment
import android.os.StatFs
import com.garroria.toolbox.cleaner.ext.hasNonEmptyFile
import java.io.File

object FileUtil {
    fun getExternalStatFs(): StatFs? {
        // Any failure building the StatFs is logged, and null is returned instead.
        return runCatching {
            StatFs(Environment.getExternalStorageDirectory()?.absolutePath ?: "")
        }.getOrElse {
            LogUtil.logError(it.stackTraceToString())
            null
        }
    }

    fun deleteRecursively(file: File): Long {
        var freedSize = 0L
        when {
            file.hasNonEmptyFile() -> {
                // Length is read before deletion because a deleted file reports 0, and the size
                // counts only if delete returns true.
                val fileSize = file.length()
                if (file.exists() && file.delete()) {
                    freedSize = fileSize
                }
            }
            file.exists() && file.isDirectory -> {
                // Children are deleted first because a non-empty directory cannot be deleted. A
                // null listing skips them, and anything matching neither branch adds 0.
                file.listFiles()?.forEach { freedSize += deleteRecursively(it) }
                val dirSize = file.length()
                if (file.delete()) {
                    freedSize += dirSize
                }
            }
        }
        return freedSize
    }

    fun deletePath(path: String): Long {
        return deleteRecursively(File(path))
    }
}
