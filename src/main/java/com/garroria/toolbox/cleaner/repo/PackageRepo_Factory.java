/*
 * Dagger Factory that the graph calls through get() to obtain a PackageRepo; it has no fields and
 * no dependencies.
 */
package com.garroria.toolbox.cleaner.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PackageRepo_Factory implements Factory<PackageRepo> {
  @Override
  public final PackageRepo get() {
    throw null;
  }
}
