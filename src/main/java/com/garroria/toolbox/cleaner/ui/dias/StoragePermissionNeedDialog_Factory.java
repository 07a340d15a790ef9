/*
 * Dagger factory for StoragePermissionNeedDialog. Each get call builds a new dialog with the
 * no-argument constructor and does nothing more to it.
 */
package com.garroria.toolbox.cleaner.ui.dias;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoragePermissionNeedDialog_Factory implements Factory<StoragePermissionNeedDialog> {
   @Override
   public final StoragePermissionNeedDialog get() {
      return new StoragePermissionNeedDialog();
   }
}
