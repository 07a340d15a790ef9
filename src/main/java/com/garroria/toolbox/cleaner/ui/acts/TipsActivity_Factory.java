/*
 * Dagger factory for TipsActivity; each get() call builds a new instance with the no-argument
 * constructor, so no instance is shared between calls.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class TipsActivity_Factory implements Factory<TipsActivity> {

    public static final class InstanceHolder {
    }

    @Override
    public final TipsActivity get() {
        return new TipsActivity();
    }
}
