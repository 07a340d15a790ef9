/*
 * Scans for removable files through a use case and exposes the results, the user's selection, and
 * the selected and cleaned byte totals as flows for the UI. The use case's state flow drives
 * everything: the file list and selected size are derived from it, and the remaining clean size is
 * derived from the selected size and the inherited clean progress. The cleanup step reads the
 * current selection and adds whatever it frees to the cleaned total.
 */
package com.garroria.toolbox.cleaner.viewmodel

import androidx.lifecycle.viewModelScope
import com.garroria.toolbox.cleaner.ad.CallbackFunction
import com.garroria.toolbox.cleaner.helper.PermissionHelper
import com.garroria.toolbox.cleaner.state.UselessFilesState
import com.garroria.toolbox.cleaner.type.UselessFileType
import com.garroria.toolbox.cleaner.usecase.UselessFilesUseCase
import com.garroria.toolbox.cleaner.util.FileUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class UselessFileViewModel @Inject constructor(
    uselessFilesUseCase: UselessFilesUseCase,
    val permissionHelper: PermissionHelper
) : BaseFileKeyViewModel() {
    /**
     * Read once at construction; the use case observes this flow, so updating it lets the scan
     * react to a newly granted permission.
     */
    val permissionState = MutableStateFlow(
        permissionHelper.hasUsageStatsPermission()
    )
    val permissionStateFlow = permissionState.asStateFlow()
    val selectedSizeState = MutableStateFlow(0L)
    val selectedSizeFlow = selectedSizeState.asStateFlow()
    val cleanedSizeState = MutableStateFlow(0L)
    val cleanedSizeFlow = cleanedSizeState.asStateFlow()
    val permissionRequests = MutableSharedFlow<Unit>()
    val permissionRequestFlow = permissionRequests.asSharedFlow()
    /**
     * Keys pair a file type with a path, and each value is that entry's size in bytes.
     */
    val selectedFilesState = MutableStateFlow(emptyMap<Pair<UselessFileType, String>, Long>())
    val selectedFiles = selectedFilesState.asStateFlow()
    /**
     * The first lambda clears the selection and zeroes the selected size, and the trailing lambda
     * replaces the whole selection with the one the use case supplies.
     */
    val uselessFilesState = uselessFilesUseCase.observeState(
        viewModelScope,
        permissionState,
        {
            selectedFilesState.update { emptyMap() }
            selectedSizeState.update { 0L }
        },
        CallbackFunction(this, 4)
    ) { selection ->
        selectedFilesState.update { selection }
    }
    /**
     * Only the Empty and Finish states carry a list, so every other state shows an empty list.
     */
    val uselessFiles = uselessFilesState.mapLatest { state ->
        when (state) {
            is UselessFilesState.Empty -> state.uselessFiles

            is UselessFilesState.Finish -> state.uselessFiles

            else -> emptyList()
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList()
    )
    /**
     * This is -1 until the scan finishes, then the sum of the selected sizes, for example 100 +
     * 250 = 350.
     */
    val selectedSize = uselessFilesState.flatMapLatest { state ->
        when (state) {
            is UselessFilesState.Finish -> selectedFilesState.mapLatest { items ->
                items.values.sum()
            }

            else -> flowOf(-1L)
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = -1L
    )
    /**
     * With 400 bytes selected and progress at 0.25, this gives (1 - 0.25) * 400 = 300 bytes left
     * to clean.
     */
    val cleanSize = selectedSize.flatMapLatest { selectedSize ->
        when {
            // A total of zero or -1 is passed through unchanged.
            selectedSize <= 0L -> flowOf(selectedSize)
            else -> cleanProgress.mapLatest { progress ->
                ((1 - progress) * selectedSize).toLong()
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = -1L
    )

    override suspend fun runScan() {
        // Suspends until the first state that is not Loading.
        uselessFilesState.first { state ->
            state !is UselessFilesState.Loading
        }
    }

    override fun runCleanup() {
        if (hasCacheSelected()) {
            // The cache group's size is added as a whole instead of summing its selected entries.
            val cacheItems = uselessFiles.value.find { group ->
                group.type == UselessFileType.CACHE
            }
            if (cacheItems != null) {
                cleanedSizeState.update { sum ->
                    sum + cacheItems.size
                }
            }
        }
        // Cache entries are counted by group size above, not deleted by path
        val filesPath = selectedFilesState.value.keys.filterNot { filesKey ->
            filesKey.first == UselessFileType.CACHE
        }.map { filesKey ->
            filesKey.second
        }
        // Paths are deleted one at a time, and each deletion's returned size is added to the
        // cleaned total as it completes.
        filesPath.forEach { filePath ->
            val size = FileUtil.deletePath(filePath)
            cleanedSizeState.update { sum ->
                sum + size
            }
        }
    }

    override fun canStartClean() = uselessFilesState.value is UselessFilesState.Finish

    fun hasCacheSelected(): Boolean = selectedFilesState.value.keys.any { filesKey ->
        filesKey.first == UselessFileType.CACHE
    }

    fun requestPermission() {
        viewModelScope.launch {
            // A shared flow with no buffer drops this event if nothing is collecting it.
            permissionRequests.emit(Unit)
        }
    }
}
