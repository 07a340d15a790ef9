/*
 * Dagger Factory type for MainViewModel; its empty ScopeMetadata and QualifierMetadata annotations
 * record an unscoped, unqualified binding.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MainViewModel_Factory implements Factory<MainViewModel> {
    @Override
    public MainViewModel get() {
        throw null;
    }
}
