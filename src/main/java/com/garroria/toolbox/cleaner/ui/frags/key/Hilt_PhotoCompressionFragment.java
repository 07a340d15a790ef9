/*
 * Connects PhotoCompressionFragment to Hilt's fragment component. On attach it builds one context
 * wrapper over the host context. Then, once per instance, it gets the component from a lazily made
 * FragmentComponentManager and injects this fragment through
 * PhotoCompressionFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the default ViewModel factory is routed through Hilt.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_PhotoCompressionFragment<VB extends ViewBinding> extends BaseKeyFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * Made once by initializeContext from the host context; getContext returns this same wrapper on
   * every later call.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Read from FragmentGetContextFix when the wrapper is made; if true, getContext keeps returning
   * the wrapper after the host context goes null.
   */
  public boolean contextFixApplied;

  /**
   * Volatile so the unlocked null check in componentManager() never sees a partly built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so whichever onAttach overload runs second skips injection.
   */
  public boolean injected = false;

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two threads that both saw null build only one manager.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag false, which covers every call before the first attach,
    // returns null rather than building a wrapper.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    if (!injected) {
      injected = true;
      ((PhotoCompressionFragment_GeneratedInjector) generatedComponent()).injectPhotoCompressionFragment((PhotoCompressionFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the cloned inflater's context so views inflated here can resolve this fragment's
    // component.
    return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapperActivity = contextWrapper;
    // Fails when an earlier wrapper belongs to a different activity, because the wrapper and
    // injection stay tied to the first one.
    Preconditions.checkState(wrapperActivity == null || FragmentComponentManager.findActivity(wrapperActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    if (!injected) {
      injected = true;
      ((PhotoCompressionFragment_GeneratedInjector) generatedComponent()).injectPhotoCompressionFragment((PhotoCompressionFragment) this);
    }
  }
}
