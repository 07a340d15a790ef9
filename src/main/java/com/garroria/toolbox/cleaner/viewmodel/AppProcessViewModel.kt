/*
 * Exposes memory usage and running background apps as two states, each built by its use case in
 * viewModelScope. Both are created when the view model is constructed.
 */
package com.garroria.toolbox.cleaner.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garroria.toolbox.cleaner.usecase.MemoryUseCase
import com.garroria.toolbox.cleaner.usecase.RunningBackgroundAppsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AppProcessViewModel @Inject constructor(
    memoryUseCase: MemoryUseCase,
    runningBackgroundAppsUseCase: RunningBackgroundAppsUseCase,
) : ViewModel() {

    val memoryState = memoryUseCase.toStateFlow(viewModelScope)

    val runningBackgroundAppsState = runningBackgroundAppsUseCase
        .observeState(viewModelScope)
}
