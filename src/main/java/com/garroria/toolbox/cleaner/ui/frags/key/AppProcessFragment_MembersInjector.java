/*
 * Provides Dagger's member injector for AppProcessFragment as a no-op: injectMembers leaves the
 * instance untouched, so calling it any number of times changes nothing.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppProcessFragment_MembersInjector implements MembersInjector<AppProcessFragment> {
  public AppProcessFragment_MembersInjector() {
  }

  // No members to inject.
  @Override
  public void injectMembers(AppProcessFragment instance) {
  }
}
