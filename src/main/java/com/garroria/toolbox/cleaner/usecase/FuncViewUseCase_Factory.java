/*
 * Dagger Factory type for FuncViewUseCase; its empty ScopeMetadata and QualifierMetadata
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
public final class FuncViewUseCase_Factory implements Factory<FuncViewUseCase> {
    @Override
    public FuncViewUseCase get() {
        throw null;
    }
}
