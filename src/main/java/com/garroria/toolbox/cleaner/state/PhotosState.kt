/*
 * Represents the photos screen as loading, empty, or finished with its list of wrapped photos.
 */
package com.garroria.toolbox.cleaner.state

import com.garroria.toolbox.cleaner.model.ui.ListPhotoWrapper

sealed interface PhotosState {
    data object Loading : PhotosState

    data object Empty : PhotosState

    data class Finish(
        val photos: List<ListPhotoWrapper>,
    ) : PhotosState
}
