/*
 * Dagger-generated Factory typed to PermissionContract, annotated with argument-free scope and
 * qualifier metadata; get() is the only method it defines.
 */
package com.garroria.toolbox.cleaner.contract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionContract_Factory implements Factory<PermissionContract> {
  @Override
  public final PermissionContract get() {
    throw new NullPointerException();
  }
}
