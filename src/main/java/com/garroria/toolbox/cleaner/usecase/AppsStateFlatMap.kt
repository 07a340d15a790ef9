/*
 * Turns one app manager state into a stream of selection states that the receiving collector
 * re-emits. Loading and Empty each map to a single fixed state, while Finish follows the selection
 * flow.
 */
package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.state.AppManagerState
import com.garroria.toolbox.cleaner.state.AppsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest

suspend fun FlowCollector<AppsState>.emitAppsState(
    state: AppManagerState,
    selectionFlow: Flow<Set<String>>,
) {
    emitAll(
        when (state) {
            is AppManagerState.Loading -> flowOf(AppsState.Loading)
            is AppManagerState.Empty -> flowOf(AppsState.Empty)
            is AppManagerState.Finish -> {
                // mapLatest cancels an unfinished computation when a newer selection arrives.
                selectionFlow.mapLatest { apps ->
                    val selected = state.apps.filter { app -> apps.any { it == app.packageName } }
                    if (selected.isEmpty()) AppsState.SelectedEmpty
                    else AppsState.Selected(
                        size = selected.sumOf { it.size },
                    )
                }
            }
        }
    )
}
