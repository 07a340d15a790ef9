/*
 * Member injector for BaseCompletedFragment whose injectMembers body is empty.
 */
package com.garroria.toolbox.cleaner.ui.frags.completed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseCompletedFragment_MembersInjector implements MembersInjector<BaseCompletedFragment> {
  /**
   * Calling it any number of times has no effect on the fragment.
   */
  @Override
  public void injectMembers(BaseCompletedFragment instance) {
    // No members to inject.
  }
}
