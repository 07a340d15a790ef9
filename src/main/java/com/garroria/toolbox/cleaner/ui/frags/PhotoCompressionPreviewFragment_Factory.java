/*
 * Dagger factory for PhotoCompressionPreviewFragment. Every get call returns a brand-new fragment
 * made with the no-argument constructor and nothing injected.
 */
package com.garroria.toolbox.cleaner.ui.frags;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoCompressionPreviewFragment_Factory implements Factory<PhotoCompressionPreviewFragment> {
   @Override
   public final PhotoCompressionPreviewFragment get() {
      return new PhotoCompressionPreviewFragment();
   }
}
