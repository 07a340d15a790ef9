/*
 * Base receiver that injects the ScreenLockReceiver subclass on the first broadcast only, taking
 * the component from the context and guarding the step with a flag.
 */
package com.garroria.toolbox.cleaner.receiver;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_ScreenLockReceiver extends BaseReceiver {
  public volatile boolean injected = false;

  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // First check skips locking once injected is true; the second, inside componentLock, keeps two
    // concurrent broadcasts from both injecting.
    if(!injected) {
      synchronized (componentLock) {
        if(!injected) {
          ((ScreenLockReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectScreenLockReceiver((ScreenLockReceiver) this);
          injected = true;
        }
      }
    }
  }
}
