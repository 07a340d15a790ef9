/*
 * Dagger Factory whose get() returns a fresh DailyTasksAdapter from its no-argument constructor on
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
public final class DailyTasksAdapter_Factory implements Factory<DailyTasksAdapter> {
  @Override
  public final DailyTasksAdapter get() {
    return new DailyTasksAdapter();
  }

  public static final class InstanceHolder {
  }
}
