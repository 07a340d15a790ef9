/*
 * Wires UselessFileActivity into Hilt's activity component. A context-available listener injects
 * the activity once, through a component that a lazily built ActivityComponentManager supplies,
 * and ViewModel creation is routed through Hilt's default factory. onCreate fetches the
 * SavedStateHandleHolder from that manager only when the Application implements
 * GeneratedComponentManager, and fills its extras when the holder reports invalid. onDestroy
 * clears the holder.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.garroria.toolbox.cleaner.viewmodel.BaseFileKeyViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_UselessFileActivity<VM extends BaseFileKeyViewModel>
        extends BaseFileKeyActivity<VM>
        implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the double-checked locking in componentManager() publishes a fully built
   * manager to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  // Guards against injecting the activity more than once.
  public boolean injected = false;

  // Injects the activity as soon as its context becomes available.
  public Hilt_UselessFileActivity() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        if (injected) {
          return;
        }
        // The flag is set before injecting, so a repeated context-available callback returns at
        // once.
        injected = true;
        ((UselessFileActivity_GeneratedInjector) generatedComponent()).injectUselessFileActivity((UselessFileActivity) Hilt_UselessFileActivity.this);
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory as the delegate for ViewModels that Hilt itself does not
    // supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public SavedStateHandleHolder savedStateHandleHolder;
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without such an Application the holder stays null, and onDestroy's null check relies on
    // that.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
