/*
 * Declares the Dagger Factory type for UselessFilesAdapter through get(); unlike the other adapter
 * factories in this package, it has no nested InstanceHolder.
 */
package com.garroria.toolbox.cleaner.ui.adas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UselessFilesAdapter_Factory implements Factory<UselessFilesAdapter> {
  @Override
  public final UselessFilesAdapter get() {
    throw null;
  }
}
