package com.garroria.toolbox.cleaner.usecase

import com.garroria.toolbox.cleaner.repo.PreferenceRepo
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

/**
 * This holds preferenceRepo but exposes no members that use it.
 */
@ViewModelScoped
class FuncViewUseCase @Inject constructor(
    private val preferenceRepo: PreferenceRepo,
)
