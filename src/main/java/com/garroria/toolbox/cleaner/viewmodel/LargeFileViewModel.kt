/*
 * Exposes the large-file scan result to the UI as size-sorted lists and selection totals, and
 * deletes the selected paths on cleanup. Each derived flow switches on the scan state and emits an
 * empty list, false or -1 until that state is Finish. The sort order and the selected paths are
 * mutable flows, and changing either recomputes the list or totals from the finished result.
 * runScan suspends until the state leaves Loading, and cleanup adds each deleted path's returned
 * size to a running byte count.
 */
package com.garroria.toolbox.cleaner.viewmodel

import androidx.lifecycle.viewModelScope
import com.garroria.toolbox.cleaner.state.LargeFilesState
import com.garroria.toolbox.cleaner.type.SortType
import com.garroria.toolbox.cleaner.usecase.LargeFilesUseCase
import com.garroria.toolbox.cleaner.util.FileUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.*

@HiltViewModel
class LargeFileViewModel @Inject constructor(
    largeFilesUseCase: LargeFilesUseCase
) : BaseFileKeyViewModel() {

    val sortType = MutableStateFlow(SortType.DESCENDING)

    val sortTypeFlow = sortType.asStateFlow()

    val selectedPaths = MutableStateFlow(emptySet<String>())

    val selectedPathsFlow = selectedPaths.asStateFlow()

    val largeFilesState = largeFilesUseCase.toStateFlow(viewModelScope)

    // flatMapLatest drops the previous sort subscription when a new state arrives, so the list is
    // built only from the latest finished result.
    val largeFiles = largeFilesState.flatMapLatest { state ->
        if (state is LargeFilesState.Finish) {
            sortType.flatMapLatest { sortType ->
                flowOf(
                    when (sortType) {
                        SortType.DESCENDING -> state.largeFiles.sortedByDescending { file -> file.size }
                        SortType.ASCENDING -> state.largeFiles.sortedBy { file -> file.size }
                    }
                )
            }
        } else {
            flowOf(emptyList())
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val isAllSelected = largeFilesState.flatMapLatest {
        if (it is LargeFilesState.Finish) {
            // An empty finished list gives true, because all holds vacuously.
            selectedPaths.mapLatest { s -> it.largeFiles.all { fs -> fs.path in s } }
        } else {
            flowOf(false)
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    val selectedSize = largeFilesState.flatMapLatest {
        if (it is LargeFilesState.Finish) {
            // Selected paths that are not in the result add nothing to the sum.
            selectedPaths.mapLatest { s -> it.largeFiles.filter { fs -> fs.path in s }.sumOf { fs -> fs.size } }
        } else {
            // -1 marks that there is no result yet, which differs from 0 for an empty selection.
            flowOf(-1L)
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, -1L)

    // Remaining size to clean, shrinking with the cleaning progress
    val cleanSize = selectedSize.flatMapLatest {
        // For example, 1000 selected bytes at progress 0.25 give 750, while 0 and -1 pass through
        // unchanged.
        if (it <= 0L) flowOf(it) else cleanProgress.mapLatest { progress -> ((1f - progress) * it).toLong() }
    }.stateIn(viewModelScope, SharingStarted.Lazily, -1L)

    private val cleanedBytes = MutableStateFlow(0L)

    val cleanedBytesFlow = cleanedBytes.asStateFlow()

    override suspend fun runScan() {
        // first suspends until the state is something other than Loading.
        largeFilesState.first { it !is LargeFilesState.Loading }
    }

    override fun runCleanup() {
        if (largeFilesState.value is LargeFilesState.Finish && selectedPaths.value.isEmpty()) return
        for (path in selectedPathsFlow.value) {
            val size = FileUtil.deletePath(path)
            cleanedBytes.update { orig -> orig + size }
        }
    }

    override fun canStartClean(): Boolean {
        return largeFilesState.value is LargeFilesState.Finish
    }
}
