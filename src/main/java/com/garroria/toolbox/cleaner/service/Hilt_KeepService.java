package com.garroria.toolbox.cleaner.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_KeepService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ServiceComponentManager componentManager() {
    // The volatile field plus a recheck under componentLock means only one ServiceComponentManager
    // is created per service.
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
   * Looks up the component once before the service is created.
   */
  @Override
  public final void onCreate() {
    // Not locked, since the platform calls onCreate on the main thread once per service instance.
    if (!injected) {
      injected = true;
      // Nothing to inject; only the component's type is checked.
      KeepService_GeneratedInjector injector = (KeepService_GeneratedInjector) generatedComponent();
    }
    super.onCreate();
  }
}
