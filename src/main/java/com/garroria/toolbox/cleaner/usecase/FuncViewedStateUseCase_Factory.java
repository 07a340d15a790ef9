/*
 * Dagger Factory type for FuncViewedStateUseCase; the empty ScopeMetadata and QualifierMetadata
 * annotations record an unscoped binding with no qualifier.
 */
package com.garroria.toolbox.cleaner.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FuncViewedStateUseCase_Factory implements Factory<FuncViewedStateUseCase> {
    @Override
    public FuncViewedStateUseCase get() {
        throw null;
    }
}
