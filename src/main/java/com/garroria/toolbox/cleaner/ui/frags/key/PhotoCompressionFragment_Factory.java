/*
 * Supplies PhotoCompressionFragment instances through Dagger's Factory interface; each get() call
 * builds a new fragment with its no-argument constructor and keeps no state between calls.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoCompressionFragment_Factory implements Factory<PhotoCompressionFragment> {
  @Override
  public final PhotoCompressionFragment get() {
    return new PhotoCompressionFragment();
  }
}
