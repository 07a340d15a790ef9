/*
 * Reports the memory figures availMem and totalMem, not disk space, as a StorageInfo, emitted once
 * from a cold flow passed through flowOnIo.
 */
package com.garroria.toolbox.cleaner.repo

import android.content.Context
import com.garroria.toolbox.cleaner.entity.StorageInfo
import com.garroria.toolbox.cleaner.ext.flowOnIo
import com.garroria.toolbox.cleaner.util.MemoryUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class MemoryRepo @Inject constructor(@param:ApplicationContext private val context: Context) {

    fun getMemory(): Flow<StorageInfo> {
        return flow {
            // A fresh snapshot is taken on every collection because the read happens inside the
            // flow builder.
            val memoryInfo = MemoryUtil.getMemoryInfo(context)
            val result = StorageInfo(
                availableBytes = memoryInfo.availMem,
                totalBytes = memoryInfo.totalMem
            )

            emit(result)
        }.flowOnIo()
    }
}
