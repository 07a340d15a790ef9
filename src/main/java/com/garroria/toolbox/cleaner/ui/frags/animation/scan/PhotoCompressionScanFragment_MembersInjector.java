/*
 * Member injector for PhotoCompressionScanFragment whose single method leaves the instance
 * untouched.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PhotoCompressionScanFragment_MembersInjector implements MembersInjector<PhotoCompressionScanFragment> {
  /**
   * Calling it any number of times has no effect on the fragment.
   */
  @Override
  public void injectMembers(PhotoCompressionScanFragment instance) {
    // No members to inject.
  }
}
