/*
 * Dagger members injector for UselessFileActivity. Its injectMembers leaves the passed instance
 * untouched, so it sets no fields.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UselessFileActivity_MembersInjector implements MembersInjector<UselessFileActivity> {
  @Override
  public void injectMembers(UselessFileActivity instance) {
  }
}
