/*
 * Member injector for LargeFileCompletedFragment whose only method does no work.
 */
package com.garroria.toolbox.cleaner.ui.frags.completed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LargeFileCompletedFragment_MembersInjector implements MembersInjector<LargeFileCompletedFragment> {
  /**
   * Calling it any number of times has no effect on the fragment.
   */
  @Override
  public void injectMembers(LargeFileCompletedFragment instance) {
    // No members to inject.
  }
}
