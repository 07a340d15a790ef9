package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.repo.PreferenceRepo
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

/**
 * Exposes preferenceRepo, through which the view models record when a function was opened.
 */
@ViewModelScoped
class FuncViewUseCase @Inject constructor(
    val preferenceRepo: PreferenceRepo,
)
