/*
 * Members injector for PermissionAutoCloseActivity; injectMembers has an empty body, so no field
 * of the instance is set.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PermissionAutoCloseActivity_MembersInjector implements MembersInjector<PermissionAutoCloseActivity> {
  @Override
  public void injectMembers(PermissionAutoCloseActivity instance) {
  }
}
