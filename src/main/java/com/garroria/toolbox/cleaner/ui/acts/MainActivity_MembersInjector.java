/*
 * Members injector for MainActivity whose injectMembers is empty, so calling it leaves the
 * instance untouched.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  @Override
  public void injectMembers(MainActivity instance) {
  }
}
