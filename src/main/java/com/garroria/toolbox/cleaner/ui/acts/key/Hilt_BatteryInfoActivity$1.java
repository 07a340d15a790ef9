/*
 * Registered by the Hilt_BatteryInfoActivity constructor. On the first context callback it asks
 * the activity's component, cast to the entry point, to inject the activity.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once its context becomes available
class Hilt_BatteryInfoActivity$1 implements OnContextAvailableListener {
  public final BatteryInfoActivity activity;

  public Hilt_BatteryInfoActivity$1(BatteryInfoActivity batteryInfoActivity) {
    this.activity = batteryInfoActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    BatteryInfoActivity batteryInfoActivity = this.activity;
    // The injected flag is set before injecting, so a later callback on the same instance does not
    // inject a second time.
    if (!batteryInfoActivity.injected) {
      batteryInfoActivity.injected = true;
      ((BatteryInfoActivity_GeneratedInjector) batteryInfoActivity.generatedComponent()).injectBatteryInfoActivity(batteryInfoActivity);
    }
  }
}
