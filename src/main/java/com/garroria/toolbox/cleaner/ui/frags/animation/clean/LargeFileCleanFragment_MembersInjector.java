/*
 * Member injector for LargeFileCleanFragment. Its injectMembers sets nothing, so the fragment gets
 * no fields through it.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.clean;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LargeFileCleanFragment_MembersInjector implements MembersInjector<LargeFileCleanFragment> {
  @Override
  public void injectMembers(LargeFileCleanFragment instance) {
  }
}
