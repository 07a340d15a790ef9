/*
 * Dagger Factory whose get() returns a fresh PhotosPagerAdapter from its no-argument constructor
 * on each call, with no scoping applied.
 */
package com.garroria.toolbox.cleaner.ui.adas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotosPagerAdapter_Factory implements Factory<PhotosPagerAdapter> {
  @Override
  public final PhotosPagerAdapter get() {
    return new PhotosPagerAdapter();
  }

  public static final class InstanceHolder {
  }
}
