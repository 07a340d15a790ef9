/*
 * Provides Dagger's member injector for AppManagerFragment as a no-op: injectMembers leaves the
 * instance untouched, so calling it any number of times changes nothing.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppManagerFragment_MembersInjector implements MembersInjector<AppManagerFragment> {
  public AppManagerFragment_MembersInjector() {
  }

  // No members to inject.
  @Override
  public void injectMembers(AppManagerFragment instance) {
  }
}
