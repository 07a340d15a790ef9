/*
 * Base receiver that, on the first broadcast an instance gets, injects the BatteryReceiver
 * subclass from the component reached through the context, then skips injection afterwards.
 */
package com.garroria.toolbox.cleaner.receiver;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_BatteryReceiver extends BaseReceiver {
  public volatile boolean injected = false;

  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // The unlocked check on the volatile flag keeps later broadcasts lock-free, and the recheck
    // under componentLock stops two threads injecting twice.
    if(!injected) {
      synchronized (componentLock) {
        if(!injected) {
          ((BatteryReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectBatteryReceiver((BatteryReceiver) this);
          injected = true;
        }
      }
    }
  }
}
