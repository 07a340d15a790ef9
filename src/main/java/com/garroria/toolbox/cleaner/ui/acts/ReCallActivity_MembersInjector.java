/*
 * Members injector for ReCallActivity with an empty injectMembers, so the given instance is left
 * unchanged.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReCallActivity_MembersInjector implements MembersInjector<ReCallActivity> {
  @Override
  public void injectMembers(ReCallActivity instance) {
  }
}
