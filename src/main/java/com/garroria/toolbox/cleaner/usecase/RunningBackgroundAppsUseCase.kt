/*
 * Turns the repository's stream of running background apps into UI state. An empty list becomes
 * Empty, and any other list becomes Finish carrying it. Loading is emitted first and is also the
 * initial value held before any list arrives.
 */
package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.repo.PackageRepo
import com.garroria.toolbox.cleaner.state.RunningBackgroundAppsState
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@ViewModelScoped
class RunningBackgroundAppsUseCase @Inject constructor(private val packageRepo: PackageRepo) {

    fun observeState(scope: CoroutineScope): StateFlow<RunningBackgroundAppsState> {
        return packageRepo.getRunningBackgroundApps().mapLatest {
            // mapLatest cancels an unfinished mapping when a newer list arrives, so only the
            // latest list becomes state.
            if (it.isEmpty()) RunningBackgroundAppsState.Empty else RunningBackgroundAppsState.Finish(it)
        }.onStart { emit(RunningBackgroundAppsState.Loading) }.stateIn(
            scope,
            SharingStarted.WhileSubscribed(),
            RunningBackgroundAppsState.Loading
        )
    }
}
