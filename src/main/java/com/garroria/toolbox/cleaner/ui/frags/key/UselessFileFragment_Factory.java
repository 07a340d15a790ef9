/*
 * Dagger factory that builds a new UselessFileFragment through the no-argument constructor on
 * every get call; nothing is cached between calls.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UselessFileFragment_Factory implements Factory<UselessFileFragment> {
    @Override
    public UselessFileFragment get() {
        return new UselessFileFragment();
    }
}
