/*
 * Exposes three state flows to the main screen. These are the combined stored timestamps for every
 * FuncType, the memory state and the storage info.
 */
package com.garroria.toolbox.cleaner.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garroria.toolbox.cleaner.entity.StorageInfo
import com.garroria.toolbox.cleaner.ext.flowOnIo
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.usecase.CombinedFuncViewedStates
import com.garroria.toolbox.cleaner.usecase.FuncViewedStateUseCase
import com.garroria.toolbox.cleaner.usecase.MemoryUseCase
import com.garroria.toolbox.cleaner.usecase.StorageUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MainViewModel @Inject constructor(
    funcViewedStateUseCase: FuncViewedStateUseCase,
    memoryUseCase: MemoryUseCase,
    storageUseCase: StorageUseCase
) : ViewModel() {

    /**
     * Builds one preference flow per FuncType entry in enum order, run on IO. Eager sharing
     * collects from construction for viewModelScope's lifetime, starting from an empty map.
     */
    val viewedStates = FuncType.entries
        .map {
            funcViewedStateUseCase.preferenceRepo.getLong(it.key).flowOnIo()
        }
        .let { flows ->
            CombinedFuncViewedStates(flows.toTypedArray())
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    val memoryState = memoryUseCase.toStateFlow(viewModelScope)

    /**
     * Upstream stops when the last subscriber leaves. The value starts as StorageInfo.EMPTY until
     * the first emission.
     */
    val storageState = storageUseCase.storageRepo.getStorage()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), StorageInfo.EMPTY)
}
