/*
 * Dagger Factory type for MemoryUseCase; its empty ScopeMetadata and QualifierMetadata annotations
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
public final class MemoryUseCase_Factory implements Factory<MemoryUseCase> {
    @Override
    public MemoryUseCase get() {
        throw null;
    }
}
