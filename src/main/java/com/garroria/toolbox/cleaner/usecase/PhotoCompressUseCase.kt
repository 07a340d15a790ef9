/*
 * A view-model-scoped injectable class that holds the application Context and has no other
 * members.
 */
package com.garroria.toolbox.cleaner.usecase

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class PhotoCompressUseCase @Inject constructor(
  @param:ApplicationContext val context: Context
) {

}
