/*
 * Walks external storage and sorts non-empty files into APK_FILE, LOG_FILE and TEMP_FILE groups by
 * their extension. getUselessFiles builds a cold flow that is passed through flowOnIo and emits
 * exactly one map per collection: an empty map when storage permission is missing or the scan
 * throws, otherwise the grouped results. While the walk runs, the size of each matched file is
 * passed to the callback as soon as it is found, so a caller can show a running total before the
 * final map arrives.
 */
package com.garroria.toolbox.cleaner.repo

import android.os.Environment
import com.garroria.toolbox.cleaner.ad.CallbackFunction
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.flowOnIo
import com.garroria.toolbox.cleaner.ext.hasNonEmptyFile
import com.garroria.toolbox.cleaner.helper.PermissionHelper
import com.garroria.toolbox.cleaner.model.FileInfo
import com.garroria.toolbox.cleaner.model.FileInfo.Companion.fromFile
import com.garroria.toolbox.cleaner.type.UselessFileType
import com.garroria.toolbox.cleaner.util.LogUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

@Singleton
class UselessFileRepo @Inject constructor(
    private val permissionHelper: PermissionHelper,
) {
    fun getUselessFiles(onSize: CallbackFunction): Flow<Map<UselessFileType, List<FileInfo>>> {
        return flow {
            // Without permission the walk never starts and collectors get an empty map instead of
            // no value.
            if (!permissionHelper.hasStoragePermission()) {
                emit(emptyMap())
                return@flow
            }

            // Any exception in the scan, including the failed check below, is caught here and
            // turned into a logged error plus an empty map.
            runCatching {
                val root = Environment.getExternalStorageDirectory()
                check(root.exists() && root.isDirectory) {
                    "Path requests must specify a user by using UserEnvironment"
                }

                val result = mutableMapOf<UselessFileType, MutableList<FileInfo>>()

                // The walk goes top-down; a directory that cannot be read is logged through onFail
                // and skipped, and the walk carries on with the rest.
                root.walk().onFail { file, e ->
                    LogUtil.logError("${file.absolutePath}: ${e.stackTraceToString()}")
                }.forEach { file ->
                    if (!file.hasNonEmptyFile()) {
                        return@forEach
                    }

                    // Extensions are matched case-insensitively
                    val extension = file.extension
                    // The first matching branch wins and unmatched files are skipped; extension is
                    // the text after the last dot, so "a.tar.gz" is tested as "gz".
                    val type = when {
                        extension.equals(XorConstants.apkExtension1, ignoreCase = true) ||
                            extension.equals(XorConstants.apkExtension2, ignoreCase = true) ||
                            extension.equals(XorConstants.apkExtension3, ignoreCase = true) -> UselessFileType.APK_FILE
                        extension.equals(XorConstants.logExtension, ignoreCase = true) -> UselessFileType.LOG_FILE
                        extension.equals(XorConstants.tempExtension2, ignoreCase = true) ||
                            extension.equals(XorConstants.tempExtension1, ignoreCase = true) -> UselessFileType.TEMP_FILE
                        else -> null
                    } ?: return@forEach

                    val fileInfo: FileInfo = file.fromFile()
                    // A type's list is created on its first match, so the map only has keys for
                    // types with at least one file.
                    result.getOrPut(type) { mutableListOf() }.add(fileInfo)
                    // Once the collecting coroutine is cancelled the size callback stops firing,
                    // but the walk itself carries on to the end.
                    if (currentCoroutineContext().isActive) {
                        onSize(fileInfo.size)
                    }
                }
                // Sent once after the whole tree is walked; an empty map here means nothing
                // matched.
                emit(result)
            }.onFailure {
                LogUtil.logError(it.stackTraceToString())
                emit(emptyMap())
            }
        }.flowOnIo()
    }
}
