/*
 * Dagger Factory whose get() builds a new AppsAdapter with its no-argument constructor on every
 * call, so no instance is shared.
 */
package com.garroria.toolbox.cleaner.ui.adas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppsAdapter_Factory implements Factory<AppsAdapter> {
  @Override
  public final AppsAdapter get() {
    return new AppsAdapter();
  }

  public static final class InstanceHolder {
  }
}
