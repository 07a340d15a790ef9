/*
 * Dagger factory whose get always returns Boolean.TRUE for the AppManagerViewModel KeyModule; it
 * takes no inputs, so every call gives the same value.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
