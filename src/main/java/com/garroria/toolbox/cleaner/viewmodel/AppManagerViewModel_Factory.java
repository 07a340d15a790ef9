/*
 * Dagger Factory type for AppManagerViewModel; the empty ScopeMetadata and QualifierMetadata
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
public final class AppManagerViewModel_Factory implements Factory<AppManagerViewModel> {
    @Override
    public AppManagerViewModel get() {
        throw null;
    }
}
