/*
 * Dagger Factory type for UselessFilesUseCase; the empty ScopeMetadata and QualifierMetadata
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
public final class UselessFilesUseCase_Factory implements Factory<UselessFilesUseCase> {
    @Override
    public UselessFilesUseCase get() {
        throw null;
    }
}
