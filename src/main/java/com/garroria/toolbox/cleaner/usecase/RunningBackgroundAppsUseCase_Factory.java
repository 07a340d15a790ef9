/*
 * Dagger Factory type for RunningBackgroundAppsUseCase; the empty ScopeMetadata and
 * QualifierMetadata annotations record an unscoped binding with no qualifier.
 */
package com.garroria.toolbox.cleaner.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class RunningBackgroundAppsUseCase_Factory implements Factory<RunningBackgroundAppsUseCase> {
    @Override
    public RunningBackgroundAppsUseCase get() {
        throw null;
    }
}
