/*
 * Exposes the storage repository as a public property for view-model-scoped callers, adding no
 * logic.
 */
package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.repo.StorageRepo
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class StorageUseCase @Inject constructor(val storageRepo: StorageRepo)
