/*
 * Builds a FileInfo record either from the current row of a database cursor or from a
 * java.io.File. fromCursor reads five columns whose names come from XorConstants, turns SQL nulls
 * into empty strings or 0, derives the extension from the MIME type and scales the date. Any
 * exception, such as a missing column, is logged and turned into null. fromFile works the other
 * way round: it derives the MIME type from the file's extension and takes the size and date from
 * the file.
 */
package com.garroria.toolbox.cleaner.model

import android.database.Cursor
import android.webkit.MimeTypeMap
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.totalSize
import com.garroria.toolbox.cleaner.util.LogUtil
import java.io.File

data class FileInfo(
    val path: String,
    val name: String,
    val size: Long,
    val date: Long,
    val extension: String,
    val mimeType: String
) {
    companion object {
        fun fromCursor(cursor: Cursor): FileInfo? {
            return runCatching {
                // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent;
                // runCatching turns that into a logged null instead of a crash.
                val mimeType = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(XorConstants.columnMimeType)).orEmpty()
                val path = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(XorConstants.columnPath)).orEmpty()
                val name = cursor.getStringOrNull(cursor.getColumnIndexOrThrow(XorConstants.columnName)).orEmpty()
                val size = cursor.getLongOrNull(cursor.getColumnIndexOrThrow(XorConstants.columnSize)) ?: 0L
                val date = cursor.getLongOrNull(cursor.getColumnIndexOrThrow(XorConstants.columnDate)) ?: 0L
                // An unknown or empty MIME type makes MimeTypeMap return null, so the extension
                // becomes ""; for example "image/jpeg" gives "jpg".
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType).orEmpty()
                // The date column holds seconds; FileInfo keeps milliseconds.
                FileInfo(path, name, size, date * 1000, extension, mimeType)
            }.onFailure {
                LogUtil.logError(it.stackTraceToString())
            }.getOrNull()
        }

        /**
         * Because this extension is declared inside the companion, callers need the companion in
         * scope to call file.fromFile().
         */
        fun File.fromFile(): FileInfo {
            val path = this.absolutePath
            val name = this.name
            val size = this.totalSize()
            // lastModified is already in milliseconds, so unlike fromCursor no scaling is applied.
            val date = this.lastModified()
            val extension = this.extension
            // A file with no recognised extension gets an empty MIME type rather than null.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(this.extension).orEmpty()
            return FileInfo(path, name, size, date, extension, mimeType)
        }
    }
}
