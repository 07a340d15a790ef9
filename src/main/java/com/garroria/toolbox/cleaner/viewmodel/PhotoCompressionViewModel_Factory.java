/*
 * Dagger Factory for PhotoCompressionViewModel; the container calls get() each time it needs a
 * view model of this type.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoCompressionViewModel_Factory implements Factory<PhotoCompressionViewModel> {
  @Override
  public PhotoCompressionViewModel get() {
    throw new NullPointerException();
  }
}
