/*
 * Dagger Factory binding for the platform BatteryManager; its qualifier and scope metadata
 * annotations are empty, so the binding is unqualified and unscoped.
 */
package com.garroria.toolbox.cleaner.di;

import android.os.BatteryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideBatteryManagerFactory implements Factory<BatteryManager> {
  @Override
  public BatteryManager get() {
    throw null;
  }
}
