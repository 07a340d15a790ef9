/*
 * Turns the repository's photo list into a StateFlow of loading, empty or finished states. The
 * finished list is flat, with a Group header for each date followed by that date's photos.
 */
package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.model.ui.ListPhotoWrapper
import com.garroria.toolbox.cleaner.repo.PhotoRepo
import com.garroria.toolbox.cleaner.state.PhotosState
import com.garroria.toolbox.cleaner.util.ConvertUtil
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@ViewModelScoped
class PhotosUseCase @Inject constructor(
  private val photoRepo: PhotoRepo,
) {

  /**
   * mapLatest cancels a mapping still in progress when a newer list arrives. onStart and the
   * initial value both show Loading first.
   */
  fun toStateFlow(scope: CoroutineScope): StateFlow<PhotosState> {
    return photoRepo.getPhoto()
      .mapLatest { photos ->
        if (photos.isEmpty()) {
          PhotosState.Empty
        } else {
          PhotosState.Finish(
            photos.groupBy {
              // Photos are grouped by the formatted date string, and groupBy keeps first-seen
              // order, so groups follow the repository's order.
              ConvertUtil.formatDate(it.date, XorConstants.xorConstant73)
            }.flatMap {
              val group = ListPhotoWrapper.Group(key = it.key)
              val children = it.value.map { child ->
                ListPhotoWrapper.Child(
                  key = group.key,
                  path = child.path,
                  size = child.size,
                  group = group
                )
              }
              // Children are set before the group is added, so the header and its children share
              // one Group. Groups of two and one photos give [G1, c, c, G2, c].
              group.children = children
              listOf(group) + group.children
            }
          )

        }
      }
      .onStart { emit(PhotosState.Loading) }
      .stateIn(scope, SharingStarted.Lazily, PhotosState.Loading)
  }
}
