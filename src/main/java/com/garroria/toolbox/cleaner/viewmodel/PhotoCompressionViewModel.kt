/*
 * Drives a photo compression screen: it exposes the photo scan from PhotosUseCase as state and
 * derives selection count, select-all and progress flows from it and from selectedSizes, a map of
 * file path to original byte size. runScan waits for the scan to leave Loading, and canStartClean
 * allows a start only once the state is Finish. runCleanup works through selectedSizes one file at
 * a time and updates compressedCount and savedBytes after each success, so compressionProgress and
 * the byte total move as it goes. Each derived flow is started eagerly in viewModelScope, so it
 * holds a current value even with no collector.
 */
package com.garroria.toolbox.cleaner.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaScannerConnection
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.viewModelScope
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.hasNonEmptyFile
import com.garroria.toolbox.cleaner.state.PhotosState
import com.garroria.toolbox.cleaner.usecase.PhotoCompressUseCase
import com.garroria.toolbox.cleaner.usecase.PhotosUseCase
import com.garroria.toolbox.cleaner.util.FileUtil
import com.garroria.toolbox.cleaner.util.LogUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

@HiltViewModel
class PhotoCompressionViewModel @Inject constructor(
    photosUseCase: PhotosUseCase,
    private val compressUseCase: PhotoCompressUseCase,
) : BaseFileKeyViewModel() {

    val photos = photosUseCase.toStateFlow(viewModelScope)

    /**
     * Holds the photo list only while the scan state is Finish, and an empty list in every other
     * state.
     */
    val finishedPhotos = photos.mapLatest {
        if (it is PhotosState.Finish) {
            it.photos
        } else {
            emptyList()
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Keys are file paths, which runCleanup turns into Files. Values are the original sizes used
     * for the saved-bytes estimate.
     */
    val selectedSizes = MutableStateFlow<Map<String, Long>>(emptyMap())
    val selectedSizesFlow = selectedSizes.asStateFlow()
    private val compressedCount = MutableStateFlow(0)
    val savedBytes = MutableStateFlow(0L)

    /**
     * Emits compressed-so-far paired with the number of selected paths. A new selection restarts
     * the inner flow but keeps reading the current compressedCount.
     */
    val compressionProgress = selectedSizes.flatMapLatest { map ->
        compressedCount.mapLatest {
            it to map.size
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, 0 to 0)

    /**
     * Reports -1 until the scan finishes, then the number of selected paths.
     */
    val selectedCount = photos.flatMapLatest {
        if (it is PhotosState.Finish) {
            selectedSizes.mapLatest { map -> map.size }
        } else
            flowOf(-1)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, -1)

    /**
     * An empty selection is always false. Otherwise the result is true only when the finished list
     * is non-empty and every photo in it has isSelected set.
     */
    val selectAll = selectedSizes.flatMapLatest {
        if (it.isEmpty()) {
            flowOf(false)
        } else finishedPhotos.mapLatest { photos ->
            photos.isNotEmpty() && photos.all { it.isSelected }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    override suspend fun runScan() {
        // Suspends until the first state that is not Loading; the state value itself is discarded.
        photos.first {
            it !is PhotosState.Loading
        }
    }

    override fun runCleanup() {
        // Returns early only for a finished scan with nothing selected. If the scan is not
        // finished, the loop still runs over whatever is selected.
        if (photos.value is PhotosState.Finish && selectedSizes.value.isEmpty()) {
            return
        }
        selectedSizes.value.forEach { entry ->
            val path = entry.key
            val file = File(path)
                // Files that fail hasNonEmptyFile are skipped without counting toward progress.
                if (!file.hasNonEmptyFile()) {
                    return@forEach
                }
                // The compressed image is written next to the original and then replaces it
                var newPath = file.absolutePath
                val lastPointIndex = newPath.lastIndexOf(".")
                if (lastPointIndex != -1) {
                    newPath = newPath.substring(0, lastPointIndex)
                }
                // For example, /x/cat.png becomes /x/cat_ followed by the current millisecond time
                // and .png. A path with no dot keeps its full name and gets an empty extension
                // after the final dot.
                newPath = newPath + "_" + System.currentTimeMillis() + "." +
                        file.absolutePath.substringAfterLast('.', "")
                val isSuccess = kotlin.runCatching {
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    val radio = 0.88f
                    // Sizes are measured in units of 1024 pixels. For a 4000 by 3000 image,
                    // maxWidth caps at 0.88 and scale is 0.88. For an 800 by 600 image, maxWidth
                    // is 0.78125 and scale is the height ratio, 0.5859.
                    val width = bitmap.width / 1024f
                    val maxWidth = if (width > radio) radio else width
                    val height = bitmap.height / 1024f
                    val scale = if (maxWidth > height) {
                        height
                    } else {
                        maxWidth
                    }
                    val metrics = Matrix()

                    // A failure while reading EXIF is logged and falls back to no rotation.
                    val degree = kotlin.runCatching {
                        val exifInterface = ExifInterface(file.absolutePath)
                        when (exifInterface.getAttributeInt(XorConstants.xorConstant64, ExifInterface.ORIENTATION_NORMAL)) {
                            ExifInterface.ORIENTATION_ROTATE_90 -> 90F
                            ExifInterface.ORIENTATION_ROTATE_180 -> 180F
                            ExifInterface.ORIENTATION_ROTATE_270 -> 270F
                            else -> 0F
                        }
                    }.onFailure {
                        LogUtil.logError(it.stackTraceToString())
                    }.getOrDefault(0F)
                    metrics.postRotate(degree)
                    // The rotation is applied first, then the horizontal scale maxWidth and the
                    // vertical scale from scale.
                    metrics.postScale(maxWidth, scale)
                    var dst = Bitmap.createBitmap(
                        bitmap, 0, 0,
                        bitmap.width,
                        bitmap.height, metrics, true
                    )
                    // With a ratio of 0.88, the quality works out to 88.
                    val quality = (100 * radio).toInt()
                    val compressedFile = File(newPath)
                    val written = try {
                        compressedFile.outputStream().use {
                            if (newPath.endsWith(".png")) {
                                dst.compress(Bitmap.CompressFormat.PNG, quality, it)
                            } else {
                                dst.compress(Bitmap.CompressFormat.JPEG, quality, it)
                            }
                        }
                    } catch (e: Throwable) {
                        LogUtil.logError(e.printStackTrace())
                        false
                    } finally {
                        // Both bitmaps are freed whether or not the write succeeded.
                        dst.recycle()
                        bitmap.recycle()
                    }
                    // The original is deleted before the new file is renamed into its place. A
                    // failed write removes the partial output instead.
                    if (written) {
                        FileUtil.deletePath(file.absolutePath)
                        compressedFile.renameTo(File(file.absolutePath))
                    } else {
                        compressedFile.delete()
                    }
                    written
                }.onFailure {
                    LogUtil.logError(it.stackTraceToString())
                }.getOrDefault(false)
                if (isSuccess) {
                    // Both the original path and the temporary path are passed so the media store
                    // picks up the change.
                    MediaScannerConnection.scanFile(
                        compressUseCase.context, arrayOf(
                            file.absolutePath,
                            newPath
                        ), null, null
                    )
                    compressedCount.update { it + 1 }
                    // Saved bytes are estimated, assuming the compressed file keeps 40% of the original size
                    savedBytes.update {
                        val originalSize = entry.value
                        val fakeFile = (0.4F * originalSize).toLong()
                        originalSize - fakeFile + it
                    }
                }
        }
    }

    override fun canStartClean(): Boolean {
        return photos.value is PhotosState.Finish
    }
}
