/*
 * Dagger Factory whose get() returns a fresh LargeFilesAdapter from its no-argument constructor on
 * each call, with no scoping applied.
 */
package com.garroria.toolbox.cleaner.ui.adas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LargeFilesAdapter_Factory implements Factory<LargeFilesAdapter> {
  @Override
  public final LargeFilesAdapter get() {
    return new LargeFilesAdapter();
  }

  public static final class InstanceHolder {
  }
}
