/*
 * Base service that lazily creates one ServiceComponentManager and, in onCreate, injects the
 * TopService subclass before the platform's own onCreate runs; generatedComponent delegates to
 * that manager, so the first call creates it.
 */
package com.garroria.toolbox.cleaner.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_TopService extends Service implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ServiceComponentManager componentManager() {
    // Double-checked creation: the volatile field gives a lock-free fast path, and the locked
    // recheck makes sure only one manager is ever built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Injects the service once before it is created.
   */
  @Override
  public void onCreate() {
    if (!injected) {
      // The flag is set before injecting, so a repeated onCreate on the same instance skips
      // injection even if the first attempt threw.
      injected = true;
      ((TopService_GeneratedInjector) generatedComponent()).injectTopService((TopService) this);
    }
    super.onCreate();
  }
}
