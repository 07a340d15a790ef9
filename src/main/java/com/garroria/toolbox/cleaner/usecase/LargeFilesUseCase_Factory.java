/*
 * Dagger Factory type for LargeFilesUseCase; the empty ScopeMetadata and QualifierMetadata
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
public final class LargeFilesUseCase_Factory implements Factory<LargeFilesUseCase> {
    @Override
    public LargeFilesUseCase get() {
        throw null;
    }
}
