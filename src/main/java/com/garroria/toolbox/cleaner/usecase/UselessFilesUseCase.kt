/*
 * Builds the useless-files state from a permission flow. Each permission value switches to a fresh
 * pipeline: useless files combined with cached apps when granted, or useless files alone when not.
 * Every Finish also reports its selected children to the caller.
 */
package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.ad.CallbackFunction
import com.garroria.toolbox.cleaner.model.FileInfo
import com.garroria.toolbox.cleaner.repo.PackageRepo
import com.garroria.toolbox.cleaner.repo.UselessFileRepo
import com.garroria.toolbox.cleaner.state.UselessFilesState
import com.garroria.toolbox.cleaner.type.UselessFileType
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@ViewModelScoped
class UselessFilesUseCase @Inject constructor(
    private val uselessFileRepo: UselessFileRepo,
    private val packageRepo: PackageRepo
) {

    fun observeState(
        scope: CoroutineScope,
        isGrantedPermissionFlow: Flow<Boolean>,
        requestScanner: suspend () -> Unit,
        callbackFunction: CallbackFunction,
        updateWhenChecked: suspend (Map<Pair<UselessFileType, String>, Long>) -> Unit
    ): StateFlow<UselessFilesState> {
        // flatMapLatest cancels the running pipeline whenever the permission value changes, so
        // each change runs requestScanner again.
        val state = isGrantedPermissionFlow.flatMapLatest { isGranted ->
            if (isGranted) {
                // combine emits only after both sources have emitted once, then again on each
                // change; Empty needs both lists empty.
                combine(
                    uselessFileRepo.getUselessFiles(callbackFunction),
                    packageRepo.getCacheApps(callbackFunction)
                ) { uselessFiles, cacheApps ->
                    if (uselessFiles.isEmpty() && cacheApps.isEmpty()) UselessFilesState.Empty.createEmpty() else UselessFilesState.Finish.create(
                        uselessFiles,
                        cacheApps
                    )
                }.onStart {
                    // requestScanner is awaited first, so Loading is emitted only after it
                    // returns.
                    requestScanner()
                    emit(UselessFilesState.Loading)
                }
            } else uselessFileRepo.getUselessFiles(callbackFunction).mapLatest { filesType ->
                if (filesType.isEmpty()) UselessFilesState.Empty.createEmpty() else UselessFilesState.Finish.create(
                    filesType,
                    listOf()
                )
            }.onStart {
                requestScanner()
                emit(UselessFilesState.Loading)
            }
        }.onEach {
            // Hands the entries of all selected children on to the caller
            if (it is UselessFilesState.Finish) {
                // Keys pair a file type with a string; when two selected children yield the same
                // key, associate keeps the later value.
                updateWhenChecked(
                    it.uselessFiles.flatMap { file ->
                        file.children.filter { it.isSelected }
                    }.associate { it.lazyKeyValue.value }
                )
            }
        }.stateIn(
            scope, SharingStarted.Eagerly, UselessFilesState.Loading
        )
        // Eager sharing collects from creation until scope ends, so scanning and updateWhenChecked
        // run without any subscriber.
        return state
    }
}
