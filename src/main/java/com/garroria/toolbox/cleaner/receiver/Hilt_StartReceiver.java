/*
 * On the first broadcast, fetches the component through the context and casts it to
 * StartReceiver_GeneratedInjector, then marks the instance done; onReceive is final, so subclasses
 * cannot override it.
 */
package com.garroria.toolbox.cleaner.receiver;

import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_StartReceiver extends BaseReceiver {
  public volatile boolean injected = false;

  public final Object componentLock = new Object();

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Same double-checked pattern as the other receivers: lock-free once the volatile flag is set,
    // and locked so only one thread runs the lookup.
    if (!injected) {
      synchronized (componentLock) {
        if (!injected) {
          // Nothing to inject; only the component's type is checked.
          StartReceiver_GeneratedInjector injector = (StartReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context);
          injected = true;
        }
      }
    }
  }
}
