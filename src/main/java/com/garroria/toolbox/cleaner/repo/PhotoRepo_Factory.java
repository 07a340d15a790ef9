/*
 * Dagger Factory for PhotoRepo with no injected dependencies; the graph obtains PhotoRepo values
 * by calling get().
 */
package com.garroria.toolbox.cleaner.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoRepo_Factory implements Factory<PhotoRepo> {
  @Override
  public final PhotoRepo get() {
    throw null;
  }
}
