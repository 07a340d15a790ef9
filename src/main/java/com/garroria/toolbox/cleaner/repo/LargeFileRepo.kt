/*
 * Scans shared external storage for large files and emits them as a single list from a cold flow
 * passed through flowOnIo. The storage permission is checked first; when it is missing, or when
 * the scan throws, the flow emits an empty list instead of failing.
 */
package com.garroria.toolbox.cleaner.repo

import android.os.Environment
import com.garroria.toolbox.cleaner.ad.ActionFunction
import com.garroria.toolbox.cleaner.ext.flowOnIo
import com.garroria.toolbox.cleaner.helper.PermissionHelper
import com.garroria.toolbox.cleaner.model.FileInfo
import com.garroria.toolbox.cleaner.util.LogUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class LargeFileRepo @Inject constructor(private val permissionHelper: PermissionHelper) {

    fun getLargeFiles(): Flow<List<FileInfo>>  {
        return flow {
            val result = if (permissionHelper.hasStoragePermission()) {
                // Any exception raised during the scan is logged and discarded, so a failed scan
                // still produces one empty emission.
                runCatching {
                    val root = Environment.getExternalStorageDirectory()
                    if (!root.exists() || !root.isDirectory) {
                        throw IllegalStateException("Path requests must specify a user by using UserEnvironment")
                    }
                    // The walk is lazy and top-down, so nothing is read from disk until toList
                    // collects it, which still happens inside runCatching.
                    root.walk()
                        // Decides which directories the walk descends into
                        .onEnter { !it.isHidden }
                        .filter { it.isFile }
                        // Non-empty files of at least 10 MB, with their MIME type and extension
                        .filter { ActionFunction(5).invoke(it) == true }
                        .map { ActionFunction(6).invoke(it) as FileInfo }
                        .toList()
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                }.getOrDefault(emptyList())
            } else {
                emptyList()
            }

            emit(result)
        }.flowOnIo()
    }
}
