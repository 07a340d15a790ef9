/*
 * Dagger factory for BatteryPowerFragment: every get() call constructs a fresh instance with the
 * no-argument constructor, so no instance is cached or shared.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BatteryPowerFragment_Factory implements Factory<BatteryPowerFragment> {
  @Override
  public final BatteryPowerFragment get() {
    return new BatteryPowerFragment();
  }

  public static final class InstanceHolder {
  }
}
