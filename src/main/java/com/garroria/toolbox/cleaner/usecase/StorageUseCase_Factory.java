/*
 * Dagger Factory type for StorageUseCase; its empty ScopeMetadata and QualifierMetadata
 * annotations record an unscoped, unqualified binding.
 */
package com.garroria.toolbox.cleaner.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class StorageUseCase_Factory implements Factory<StorageUseCase> {
    @Override
    public StorageUseCase get() {
        throw null;
    }
}
