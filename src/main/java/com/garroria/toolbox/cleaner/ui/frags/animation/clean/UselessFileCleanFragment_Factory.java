/*
 * Provider for UselessFileCleanFragment that builds a new instance on every get call, with no
 * dependencies and no caching, so no two calls share a fragment.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.clean;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class UselessFileCleanFragment_Factory implements Factory<UselessFileCleanFragment> {
    @Override // javax.inject.Provider
    public final UselessFileCleanFragment get() {
        return new UselessFileCleanFragment();
    }
}
