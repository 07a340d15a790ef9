/*
 * Exposes the memory repository's StorageInfo flow as a StateFlow tied to the caller's scope.
 */
package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.entity.StorageInfo
import com.garroria.toolbox.cleaner.repo.MemoryRepo
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

@ViewModelScoped
class MemoryUseCase @Inject constructor(
  private val memoryRepo: MemoryRepo
) {
  /**
   * Collection starts at once, even with no subscribers, and StorageInfo.EMPTY stays the value
   * until the repository emits.
   */
  fun toStateFlow(scope: CoroutineScope): StateFlow<StorageInfo> {
    return memoryRepo.getMemory()
      .stateIn(scope, SharingStarted.Eagerly, StorageInfo.EMPTY)
  }
}
