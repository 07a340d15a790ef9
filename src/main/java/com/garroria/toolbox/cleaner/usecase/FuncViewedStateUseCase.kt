/*
 * A view-model-scoped injectable class that only holds a PreferenceRepo.
 */
package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.repo.PreferenceRepo
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class FuncViewedStateUseCase @Inject constructor(
  val preferenceRepo: PreferenceRepo
)
