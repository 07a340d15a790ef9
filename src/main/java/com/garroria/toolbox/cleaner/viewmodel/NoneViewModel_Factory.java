/*
 * Dagger factory that returns a new NoneViewModel from its no-argument constructor on every get,
 * so callers never share an instance through it.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class NoneViewModel_Factory implements Factory<NoneViewModel> {
    @Override
    public NoneViewModel get() {
        return new NoneViewModel();
    }
}
