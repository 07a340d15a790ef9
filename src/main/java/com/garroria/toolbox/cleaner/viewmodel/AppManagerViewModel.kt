/*
 * Derives the app list screen state from one use case's loading stream. A force flag can swap
 * Loading for Empty. The finished app list is sorted by size in the chosen direction, and the
 * selection is narrowed to packages still in that list. A second use case gets the manager state
 * and the raw selection. Every derived flow starts eagerly in viewModelScope, so collection begins
 * at construction and not when the UI subscribes.
 */
package com.garroria.toolbox.cleaner.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garroria.toolbox.cleaner.model.ui.ListAppWrapper
import com.garroria.toolbox.cleaner.state.AppManagerState
import com.garroria.toolbox.cleaner.type.SortType
import com.garroria.toolbox.cleaner.usecase.AppManagerUseCase
import com.garroria.toolbox.cleaner.usecase.AppsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AppManagerViewModel @Inject constructor(
    appManagerUseCase: AppManagerUseCase,
    appsUseCase: AppsUseCase,
) : ViewModel() {

    /**
     * Defaults to largest first; writing a new value re-sorts the current finished list without
     * reloading it.
     */
    val sortType = MutableStateFlow(SortType.DESCENDING)
    val sortTypeState = sortType.asStateFlow()

    /**
     * Callers write the selection here, and it may still hold packages that have since left the
     * list.
     */
    val selectedPackagesState = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Stays set until finishLoading is called again, because only that method writes it.
     */
    private val forceFinished = MutableStateFlow(false)
    /**
     * Called once per view model and tied to viewModelScope, so the work is cancelled when the
     * view model is cleared. A forced finish while loading shows the empty state until the loaded
     * list arrives.
     */
    val appManagerState = appManagerUseCase(viewModelScope).combine(forceFinished) { state, forced ->
        if (forced && state is AppManagerState.Loading) AppManagerState.Empty else state
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AppManagerState.Loading)

    /**
     * Passing false undoes an earlier force, so a state that is still loading shows Loading again.
     */
    fun finishLoading(isForce: Boolean) {
        forceFinished.value = isForce
    }

    /**
     * flatMapLatest drops the old sort stream whenever the state changes, and any state other than
     * Finish yields an empty list.
     */
    val sortedApps: StateFlow<List<ListAppWrapper>> =
        appManagerState.flatMapLatest { state ->
            if (state !is AppManagerState.Finish) {
                flowOf(emptyList())
            } else {
                sortType.mapLatest { sort ->
                    when (sort) {
                        // Example: sizes [5, 20, 10] become [20, 10, 5] here and [5, 10, 20] on
                        // the ascending branch.
                        SortType.DESCENDING -> state.apps.sortedByDescending { app -> app.size }
                        SortType.ASCENDING -> state.apps.sortedBy { app -> app.size }
                    }
                }
            }

        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    // Keeps only the selected packages that are still present in the app list.
    val selectedPackages: StateFlow<Set<String>> =
        selectedPackagesState.flatMapLatest { packages ->
            sortedApps.mapLatest { apps ->
                packages.filter { pkgName ->
                    apps.any { app -> app.packageName == pkgName }
                }.toSet()
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * Gets the unfiltered selectedPackagesState rather than the narrowed selectedPackages.
     */
    val appsState =
        appsUseCase(
            viewModelScope,
            appManagerState,
            selectedPackagesState,
        )
}
