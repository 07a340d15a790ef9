/*
 * Turns the repository's large-file list into a StateFlow of loading, empty or finished states,
 * copying each file's fields into a ListLargeFileWrapper.
 */
package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.ext.flowOnIo
import com.garroria.toolbox.cleaner.model.ui.ListLargeFileWrapper
import com.garroria.toolbox.cleaner.repo.LargeFileRepo
import com.garroria.toolbox.cleaner.state.LargeFilesState
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@ViewModelScoped
class LargeFilesUseCase @Inject constructor(
  private val largeFileRepo: LargeFileRepo
) {

  /**
   * Sharing starts at the first subscriber and stays active in the scope. Both onStart and the
   * initial value give Loading, so collectors see Loading before any list. flatMapLatest drops the
   * inner flow of a list once a newer one arrives.
   */
  fun toStateFlow(scope: CoroutineScope): StateFlow<LargeFilesState> {
    return largeFileRepo.getLargeFiles()
      .flatMapLatest {
        // An empty list gives Empty, not a Finish with no items.
        if (it.isEmpty()) {
          flowOf(LargeFilesState.Empty)
        } else {
          flowOf(
            LargeFilesState.Finish(it.map { file ->
              ListLargeFileWrapper(
                file.size,
                file.path,
                file.name,
                file.mimeType,
                file.extension
              )
            })
          )
        }
      }
      .flowOnIo()
      .onStart { emit(LargeFilesState.Loading) }
      .stateIn(scope, SharingStarted.Lazily, LargeFilesState.Loading)
  }
}
