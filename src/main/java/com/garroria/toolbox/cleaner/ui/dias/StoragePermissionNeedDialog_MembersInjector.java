/*
 * Members injector for StoragePermissionNeedDialog. Its body is empty, so injecting through it
 * leaves every field of the dialog unchanged.
 */
package com.garroria.toolbox.cleaner.ui.dias;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class StoragePermissionNeedDialog_MembersInjector implements MembersInjector<StoragePermissionNeedDialog> {
  @Override
  public void injectMembers(StoragePermissionNeedDialog instance) {
  }
}
