/*
 * Members injector for SplashActivity whose injectMembers body is empty and sets nothing.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  @Override
  public void injectMembers(SplashActivity instance) {
  }
}
