package com.garroria.toolbox.cleaner.usecase

import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

/**
 * This has no dependencies or members, and Hilt supplies one instance per ViewModel.
 */
@ViewModelScoped
class AppsUseCase @Inject constructor()
