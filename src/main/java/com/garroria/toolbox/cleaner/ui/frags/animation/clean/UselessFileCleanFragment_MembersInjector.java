/*
 * Member injector for UselessFileCleanFragment. Its injectMembers sets nothing, so the fragment
 * gets no fields through it.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.clean;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UselessFileCleanFragment_MembersInjector implements MembersInjector<UselessFileCleanFragment> {
  @Override
  public void injectMembers(UselessFileCleanFragment instance) {
  }
}
