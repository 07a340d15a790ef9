/*
 * Dagger Factory for MemoryRepo, holding no providers, so get() relies on no other bindings of the
 * graph.
 */
package com.garroria.toolbox.cleaner.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MemoryRepo_Factory implements Factory<MemoryRepo> {
  @Override
  public final MemoryRepo get() {
    throw null;
  }
}
