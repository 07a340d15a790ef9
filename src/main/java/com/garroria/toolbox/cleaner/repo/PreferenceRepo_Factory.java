/*
 * Dagger Factory for PreferenceRepo; it keeps no providers, and callers in the graph request a
 * PreferenceRepo via get().
 */
package com.garroria.toolbox.cleaner.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreferenceRepo_Factory implements Factory<PreferenceRepo> {
  @Override
  public final PreferenceRepo get() {
    throw null;
  }
}
