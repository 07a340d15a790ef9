package com.garroria.toolbox.cleaner.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PermissionHelper_Factory implements Factory<PermissionHelper> {
  @Override
  public PermissionHelper get() {
    throw null;
  }
}
