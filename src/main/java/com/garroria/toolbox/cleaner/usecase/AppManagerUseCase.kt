/*
 * Builds the app manager screen state by combining the installed-app list with storage totals into
 * one StateFlow. A new emission from either source recomputes the state. An empty app list yields
 * Empty; otherwise each app is wrapped with its total size and paired with the storage's total
 * bytes. The flow starts in Loading.
 */
package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.ext.flowOnIo
import com.garroria.toolbox.cleaner.model.ui.ListAppWrapper
import com.garroria.toolbox.cleaner.repo.PackageRepo
import com.garroria.toolbox.cleaner.repo.StorageRepo
import com.garroria.toolbox.cleaner.state.AppManagerState
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

@ViewModelScoped
class AppManagerUseCase @Inject constructor(
    private val packageRepo: PackageRepo,
    private val storageRepo: StorageRepo,
) {

    operator fun invoke(scope: CoroutineScope): StateFlow<AppManagerState> {
        // combine emits only after both repositories have produced a value, so Loading stays until
        // then.
        return packageRepo.getInstalledApps().combine(storageRepo.getStorage()) { apps, storage ->
                if (apps.isEmpty()) AppManagerState.Empty
                else AppManagerState.Finish(
                    apps = apps.map {
                        ListAppWrapper(
                            packageName = it.packageName,
                            label = it.label,
                            icon = it.icon,
                            installTime = it.installTime,
                            size = it.size.totalSize.value
                        )
                    },
                    totalSize = storage.totalBytes
                )
            }
            .flowOnIo()
            .onStart { emit(AppManagerState.Loading) }
            .stateIn(scope, SharingStarted.Eagerly, AppManagerState.Loading)
    }
}
