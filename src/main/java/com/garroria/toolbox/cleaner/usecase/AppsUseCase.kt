package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.state.AppManagerState
import com.garroria.toolbox.cleaner.state.AppsState
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * This has no dependencies, and Hilt supplies one instance per ViewModel.
 */
@ViewModelScoped
class AppsUseCase @Inject constructor() {
    /**
     * The selection state of the app list; a new app list state replaces the running selection
     * mapping.
     */
    operator fun invoke(
        scope: CoroutineScope,
        appManagerState: StateFlow<AppManagerState>,
        selectionFlow: Flow<Set<String>>,
    ): StateFlow<AppsState> = appManagerState
        .transformLatest { emitAppsState(it, selectionFlow) }
        .stateIn(scope, SharingStarted.Eagerly, AppsState.Loading)
}
