/*
 * Member injector for UselessFileScanFragment whose only method leaves the instance as it is.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UselessFileScanFragment_MembersInjector implements MembersInjector<UselessFileScanFragment> {
  /**
   * Calling it any number of times has no effect on the fragment.
   */
  @Override
  public void injectMembers(UselessFileScanFragment instance) {
    // No members to inject.
  }
}
