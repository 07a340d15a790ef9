/*
 * Reads image entries from MediaStore and emits them once, as a list of FileInfo, each time the
 * flow is collected. A missing storage permission, a failed query or a null cursor all yield an
 * empty list instead of an error.
 */
package com.garroria.toolbox.cleaner.repo

import android.content.Context
import android.provider.MediaStore
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.flowOnIo
import com.garroria.toolbox.cleaner.helper.PermissionHelper
import com.garroria.toolbox.cleaner.model.FileInfo
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.throwNullError
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PhotoRepo @Inject constructor(
  @param:ApplicationContext private val context: Context,
  private val permissionHelper: PermissionHelper
) {
  fun getPhoto(): Flow<List<FileInfo>> {
    return flow {
      val photos = if (permissionHelper.hasStoragePermission()) {
        // The query projects five columns and keeps rows where one column matches either of the
        // two bound values. Rows are sorted descending by another projected column. Any exception
        // from the resolver or from row parsing is logged and replaced by an empty list.
        runCatching {
          (context.contentResolver ?: throwNullError(null)).query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(
              XorConstants.xorConstant58,
              XorConstants.xorConstant62,
              XorConstants.xorConstant59,
              XorConstants.xorConstant60,
              XorConstants.xorConstant61
            ),
            "${XorConstants.xorConstant61}=? or ${XorConstants.xorConstant61}=?",
            arrayOf(XorConstants.xorConstant65, XorConstants.xorConstant66),
            "${XorConstants.xorConstant60} DESC"
          )?.use { cursor ->
            ArrayList<FileInfo>().apply {
              while (cursor.moveToNext()) {
                // Rows that fromCursor maps to null are dropped, so the list can be shorter than
                // the cursor; use closes the cursor afterwards.
                FileInfo.fromCursor(cursor)?.let { add(it) }
              }
            }
          } ?: emptyList()
        }.onFailure {
          LogUtil.logError(it.stackTraceToString())
        }.getOrDefault(emptyList())
      } else {
        emptyList()
      }
      emit(photos)
    }.flowOnIo()
  }
}
