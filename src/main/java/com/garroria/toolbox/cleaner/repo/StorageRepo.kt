/*
 * Emits the external storage's available and total bytes once per collection. It falls back to
 * StorageInfo.EMPTY when FileUtil.getExternalStatFs returns null.
 */
package com.garroria.toolbox.cleaner.repo

import com.garroria.toolbox.cleaner.entity.StorageInfo
import com.garroria.toolbox.cleaner.ext.flowOnIo
import com.garroria.toolbox.cleaner.util.FileUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class StorageRepo @Inject constructor() {
  fun getStorage(): Flow<StorageInfo> {
    return flow {
      val info = FileUtil.getExternalStatFs()
      val storageInfo = if (info != null) {
        StorageInfo(info.availableBytes, info.totalBytes)
      } else {
        StorageInfo.EMPTY
      }
      emit(storageInfo)
    }.flowOnIo()
  }
}
