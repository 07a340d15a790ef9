/*
 * Base class for CTApp that owns the Hilt singleton component: the component manager builds it
 * from the supplier, and onCreate injects the application from it before Application startup
 * continues.
 */
package com.garroria.toolbox.cleaner;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_CTApp extends Application implements GeneratedComponentManagerHolder {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public final Object get() {
        ApplicationContextModule module = new ApplicationContextModule(Hilt_CTApp.this);
        // The cast in onCreate needs this component to implement CTApp_GeneratedInjector, which
        // SingletonC does.
        return new DaggerCTApp_HiltComponents_SingletonC.SingletonCImpl(module);
      }
    });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Inject the application's members only once, before the rest of startup runs
    if (!injected) {
      injected = true;
      ((CTApp_GeneratedInjector)generatedComponent()).injectCTApp((CTApp) this);
    }
    // Runs after injection, so a subclass override that calls super.onCreate() first sees its
    // injected fields.
    super.onCreate();
  }

  public boolean injected = false;
}
