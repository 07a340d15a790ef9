/*
 * Dagger Factory for LargeFileRepo; the graph asks get() whenever it needs a LargeFileRepo, and
 * this factory takes no dependencies.
 */
package com.garroria.toolbox.cleaner.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LargeFileRepo_Factory implements Factory<LargeFileRepo> {
  @Override
  public final LargeFileRepo get() {
    throw null;
  }
}
