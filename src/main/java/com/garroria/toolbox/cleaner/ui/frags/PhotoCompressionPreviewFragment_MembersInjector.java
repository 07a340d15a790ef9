/*
 * Members injector for PhotoCompressionPreviewFragment. Its injectMembers body is empty, so
 * calling it sets no fields on the fragment.
 */
package com.garroria.toolbox.cleaner.ui.frags;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PhotoCompressionPreviewFragment_MembersInjector implements MembersInjector<PhotoCompressionPreviewFragment> {
  @Override
  public void injectMembers(PhotoCompressionPreviewFragment instance) {
  }
}
