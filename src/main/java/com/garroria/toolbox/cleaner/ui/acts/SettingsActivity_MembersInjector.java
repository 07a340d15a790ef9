/*
 * Members injector for SettingsActivity; injectMembers does nothing, so no dependency is assigned
 * to the instance.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  @Override
  public void injectMembers(SettingsActivity instance) {
  }
}
