/*
 * Hilt base class between AppProcessActivity and BaseCommonKeyActivity. Its constructor registers
 * the listener that injects the activity when the context is available, through a component taken
 * from an ActivityComponentManager that is built on first use and then reused. onCreate fetches
 * the SavedStateHandleHolder from that manager when the Application is a Hilt component holder,
 * and onDestroy clears it. The default ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.garroria.toolbox.cleaner.viewmodel.BaseKeyViewModel;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_AppProcessActivity<VM extends BaseKeyViewModel> extends BaseCommonKeyActivity<VM> implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the unlocked read in componentManager sees a fully built manager that another
   * thread published.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Dedicated lock, so creating the manager does not contend with code that locks on the activity
   * itself.
   */
  public final Object componentManagerLock = new Object();

  public SavedStateHandleHolder savedStateHandleHolder;

  /**
   * False until the context listener has run injection; the listener sets it.
   */
  public boolean injected = false;

  public Hilt_AppProcessActivity() {
    // The cast requires that every instance be an AppProcessActivity; any other subclass throws
    // ClassCastException here.
    addOnContextAvailableListener(new Hilt_AppProcessActivity$1((AppProcessActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager, guarded by double-checked locking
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
    // Hilt's factory creates Hilt view models and passes other types to the superclass factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first because ComponentActivity fires the context-available listeners
    // there, so injection happens before the holder is read.
    super.onCreate(savedInstanceState);
    // If the Application is not a Hilt component holder, the holder stays null and onDestroy skips
    // clearing it.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given this activity's default ViewModel creation extras, so
      // SavedStateHandle instances can be built from them.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The null check covers the case where onCreate did not set up the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
