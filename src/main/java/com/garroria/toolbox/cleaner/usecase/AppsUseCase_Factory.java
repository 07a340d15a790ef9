/*
 * Dagger factory that returns a fresh AppsUseCase from its no-argument constructor on each get;
 * the empty metadata annotations mark it unscoped and unqualified.
 */
package com.garroria.toolbox.cleaner.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class AppsUseCase_Factory implements Factory<AppsUseCase> {
    @Override
    public AppsUseCase get() {
        return new AppsUseCase();
    }

    public static final class InstanceHolder {
    }
}
