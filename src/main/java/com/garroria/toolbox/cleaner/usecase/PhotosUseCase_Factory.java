/*
 * Dagger Factory type for PhotosUseCase; its empty ScopeMetadata and QualifierMetadata annotations
 * record an unscoped, unqualified binding.
 */
package com.garroria.toolbox.cleaner.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class PhotosUseCase_Factory implements Factory<PhotosUseCase> {
    @Override
    public PhotosUseCase get() {
        throw null;
    }
}
