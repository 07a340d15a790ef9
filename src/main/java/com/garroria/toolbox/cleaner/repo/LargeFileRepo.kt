package com.garroria.toolbox.cleaner.repo

import android.os.Environment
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
            // Without storage permission the flow emits an empty list, the same value a failed
            // scan gives, so callers cannot tell the two apart.
            val result = if (permissionHelper.hasStoragePermission()) {
                runCatching {
                    val root = Environment.getExternalStorageDirectory()
                    if (!root.exists() || !root.isDirectory) {
                        throw IllegalStateException("Path requests must specify a user by using UserEnvironment")
                    }
                    // Hidden directories are not descended into, but hidden files inside visible
                    // directories are still listed.
                    root.walk()
                        // Decides which directories the walk descends into
                        .onEnter { !it.isHidden }
                        .filter { it.isFile }
                        .map {
                            FileInfo(
                                name = it.name,
                                path = it.absolutePath,
                                size = it.length(),
                            )
                        }
                        .toList()
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                }.getOrDefault(emptyList())
            } else {
                emptyList()
            }

            // The whole list is emitted once, only after the walk finishes.
            emit(result)
        }.flowOnIo()
    }
}
