/*
 * Dagger Factory binding for AdInit; its qualifier and scope metadata annotations are empty, so
 * the binding is unqualified and unscoped.
 */
package com.garroria.toolbox.cleaner.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdInit_Factory implements Factory<AdInit> {
  @Override
  public AdInit get() {
    throw null;
  }
}
