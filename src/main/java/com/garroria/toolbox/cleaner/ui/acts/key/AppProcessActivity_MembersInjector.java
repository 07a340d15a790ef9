/*
 * Members injector for AppProcessActivity. injectMembers leaves the instance unchanged, so no
 * fields are set through it.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppProcessActivity_MembersInjector implements MembersInjector<AppProcessActivity> {
  @Override
  public void injectMembers(AppProcessActivity instance) {
  }
}
