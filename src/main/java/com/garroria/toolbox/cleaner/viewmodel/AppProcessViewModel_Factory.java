/*
 * Dagger Factory type for AppProcessViewModel; the empty ScopeMetadata and QualifierMetadata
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
public final class AppProcessViewModel_Factory implements Factory<AppProcessViewModel> {
    @Override
    public AppProcessViewModel get() {
        throw null;
    }
}
