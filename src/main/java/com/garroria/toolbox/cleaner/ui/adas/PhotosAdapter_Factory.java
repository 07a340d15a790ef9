/*
 * Dagger Factory whose get() builds a new PhotosAdapter with its no-argument constructor on every
 * call, so no instance is shared.
 */
package com.garroria.toolbox.cleaner.ui.adas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotosAdapter_Factory implements Factory<PhotosAdapter> {
  @Override
  public final PhotosAdapter get() {
    return new PhotosAdapter();
  }

  public static final class InstanceHolder {
  }
}
