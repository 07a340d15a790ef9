/*
 * Dagger factory whose get() builds a new AppStorageUsageFragment on each call through its
 * no-argument constructor, with no dependencies passed in.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppStorageUsageFragment_Factory implements Factory<AppStorageUsageFragment> {
  @Override
  public final AppStorageUsageFragment get() {
    return new AppStorageUsageFragment();
  }

  public static final class InstanceHolder {
  }
}
