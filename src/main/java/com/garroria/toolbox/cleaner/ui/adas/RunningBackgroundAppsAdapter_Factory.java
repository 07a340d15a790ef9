/*
 * Dagger Factory whose get() returns a fresh RunningBackgroundAppsAdapter from its no-argument
 * constructor on each call, so callers never share an instance.
 */
package com.garroria.toolbox.cleaner.ui.adas;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RunningBackgroundAppsAdapter_Factory implements Factory<RunningBackgroundAppsAdapter> {
  @Override
  public final RunningBackgroundAppsAdapter get() {
    return new RunningBackgroundAppsAdapter();
  }

  public static final class InstanceHolder {
  }
}
