/*
 * Dagger Factory whose get() returns a fresh FunctionsAdapter from its no-argument constructor on
 * each call, with no scoping applied.
 */
package com.garroria.toolbox.cleaner.ui.adas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FunctionsAdapter_Factory implements Factory<FunctionsAdapter> {
  @Override
  public final FunctionsAdapter get() {
    return new FunctionsAdapter();
  }

  public static final class InstanceHolder {
  }
}
