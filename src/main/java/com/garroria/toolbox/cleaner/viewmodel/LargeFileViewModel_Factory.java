/*
 * Dagger Factory type for LargeFileViewModel; the empty ScopeMetadata and QualifierMetadata
 * annotations record an unscoped binding with no qualifier.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class LargeFileViewModel_Factory implements Factory<LargeFileViewModel> {
    @Override
    public LargeFileViewModel get() {
        throw null;
    }
}
