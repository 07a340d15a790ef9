/*
 * Base class for BatteryPowerFragment that ties the fragment to its Hilt fragment component. A
 * FragmentComponentManager is built lazily and supplies the component. Attaching builds one
 * FragmentContextWrapper around the host context, which getContext returns and the layout inflater
 * is cloned with. Both onAttach overloads share one injected flag, so the component lookup happens
 * once per instance.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.garroria.toolbox.cleaner.ui.frags.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BatteryPowerFragment<VB extends ViewBinding> extends BaseFragment<VB>
    implements GeneratedComponentManagerHolder {
  /**
   * The Fragment Context Wrapper.
   */
  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Stores isFragmentGetContextFixDisabled for the host context; when it is true, getContext keeps
   * returning the wrapper after the base context becomes null.
   */
  public boolean contextFixed;

  public volatile FragmentComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Shared by both onAttach overloads, which may both run during a single attach.
   */
  public boolean injected = false;

  /**
   * Lazily creates the component manager and returns it.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // This second check inside the lock stops a thread that waited on the lock from replacing
        // a manager another thread just built.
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
    // Before the first attach contextFixed is still false and super.getContext() is null, so this
    // returns null instead of building a wrapper around null.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Super's factory is passed as the delegate used for view models that Hilt does not supply.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Runs first so that super.getContext() is set when ensureContextWrapper builds the wrapper
    // from it.
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // Nothing to inject: only the component and fragment types are checked.
      BatteryPowerFragment_GeneratedInjector injector = (BatteryPowerFragment_GeneratedInjector) generatedComponent();
      BatteryPowerFragment fragment = (BatteryPowerFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
    // Only a wrapper from an earlier attach is checked: it must resolve to this same activity, so
    // an instance kept across activity recreation fails.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      // The cast fails if the component lacks this injector; getClass throws if generatedComponent() returned null.
      BatteryPowerFragment_GeneratedInjector injector = (BatteryPowerFragment_GeneratedInjector) generatedComponent();
      BatteryPowerFragment fragment = (BatteryPowerFragment) this;
      injector.getClass();
    }
  }
}
