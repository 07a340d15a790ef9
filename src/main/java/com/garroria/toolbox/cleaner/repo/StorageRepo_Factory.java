/*
 * Dagger Factory for StorageRepo: every get() call returns a fresh instance from the no-argument
 * constructor, and the nested InstanceHolder holds nothing.
 */
package com.garroria.toolbox.cleaner.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StorageRepo_Factory implements Factory<StorageRepo> {
  @Override
  public final StorageRepo get() {
    return new StorageRepo();
  }

  public static final class InstanceHolder {
  }
}
