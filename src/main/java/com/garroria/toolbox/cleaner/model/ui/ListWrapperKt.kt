package com.garroria.toolbox.cleaner.model.ui

import com.garroria.toolbox.cleaner.CTApp
import com.garroria.toolbox.cleaner.util.ConvertUtil
import java.io.File

/** Display text of a byte count, e.g. "1.5 MB". */
internal fun Long.size(): String = ConvertUtil.formatFileSize(this)

/** This time in millis formatted with pattern. */
internal fun Long.millis(pattern: String): String = ConvertUtil.formatDate(this, pattern)

internal const val mimeTypePrefixVideo = "video/"
internal const val mimeTypePrefixApk = "application/vnd.android.package-archive"

/** Image data for a video: the file, whose frame the video decoder reads. */
internal fun fromVideoFile(path: String): Any = File(path)

/** Image data for an APK: the icon of the package inside, or null when it can't be read. */
internal fun fromApkFile(path: String): Any? = CTApp.appContext.packageManager.let { pm ->
    pm.getPackageArchiveInfo(path, 0)?.applicationInfo?.let {
        it.sourceDir = path
        it.publicSourceDir = path
        it.loadIcon(pm)
    }
}
