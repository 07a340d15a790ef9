/*
 * Hilt entry point in the ActivityComponent. Hilt_BatteryInfoActivity$1 casts the activity's
 * component to this type and calls injectBatteryInfoActivity once the context is available.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BatteryInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BatteryInfoActivity_GeneratedInjector {
  void injectBatteryInfoActivity(BatteryInfoActivity batteryInfoActivity);
}
