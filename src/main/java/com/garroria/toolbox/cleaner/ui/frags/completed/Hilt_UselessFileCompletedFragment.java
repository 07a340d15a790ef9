/*
 * Hilt base for a completed-screen fragment. A FragmentComponentManager, built lazily under a
 * lock, supplies the component. Attaching creates the wrapped context and injects once through
 * UselessFileCompletedFragment_GeneratedInjector. Context, inflater and default view-model factory
 * are each replaced by Hilt-aware versions backed by that component.
 */
package com.garroria.toolbox.cleaner.ui.frags.completed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UselessFileCompletedFragment extends BaseCompletedFragment implements GeneratedComponentManagerHolder {
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  public boolean contextFixApplied;

  public volatile FragmentComponentManager componentManager;

  /**
   * Lock object for the one-time creation of componentManager; final so every thread synchronizes
   * on the same monitor.
   */
  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    if (super.getContext() == null && !contextFixApplied) {
      // Before any attach the base context is null and the flag is false, so callers get null
      // rather than a wrapper.
      return null;
    }
    contextWrapper();
    return contextWrapper;
  }

  // Lazily creates the wrapped fragment context.
  public final void contextWrapper() {
    if (contextWrapper == null) {
      // Wraps the base context together with this fragment; built once, on the first attach or
      // getContext.
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // The wrapper is never reset, so attaching this instance to another activity fails here.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    contextWrapper();
    if (!injected) {
      injected = true;
      ((UselessFileCompletedFragment_GeneratedInjector) generatedComponent()).injectUselessFileCompletedFragment((UselessFileCompletedFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    contextWrapper();
    if (!injected) {
      // Injects on the first attach only; the cast of this assumes the concrete subclass is
      // UselessFileCompletedFragment.
      injected = true;
      ((UselessFileCompletedFragment_GeneratedInjector) generatedComponent()).injectUselessFileCompletedFragment((UselessFileCompletedFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a context wrapping this fragment, so Hilt views inflated through it can
    // reach the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the inherited one, which is passed in as its delegate.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
