/*
 * Base receiver that injects the PackageReceiver subclass once, on its first broadcast, through
 * the component reached from the context, and then skips that step.
 */
package com.garroria.toolbox.cleaner.receiver;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_PackageReceiver extends BaseReceiver {
  public volatile boolean injected = false;

  public final Object componentLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Double-checked flag: the volatile read avoids the lock once injected, and the locked recheck
    // makes sure only one thread calls injectPackageReceiver.
    if(!injected) {
      synchronized (componentLock) {
        if(!injected) {
          ((PackageReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectPackageReceiver((PackageReceiver) this);
          injected = true;
        }
      }
    }
  }
}
