/*
 * Connects BatteryInfoScanFragment to Hilt by building a component manager for the fragment on
 * first use. It wraps the host context so lookups reach the fragment component, and injects the
 * fragment once on attach. Either onAttach overload first creates the wrapper, then casts the
 * component to BatteryInfoScanFragment_GeneratedInjector and injects, guarded by the injected
 * flag. getContext and onGetLayoutInflater hand out wrapped contexts, and view model creation goes
 * through Hilt's default factories.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan;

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

public abstract class Hilt_BatteryInfoScanFragment extends BaseScanCommonFragment implements GeneratedComponentManagerHolder {
    /**
     * Lazily set with double-checked locking; volatile so another thread sees a manager fully
     * built under the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public boolean contextFixApplied;
    public boolean injected = false;

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Checked again while holding the lock so only the first thread to get in creates
                // the manager.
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
        // Returns null before attach unless contextFixApplied is set; with the flag set, a missing
        // base context still yields the wrapper already stored.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Guards against a second injection when both onAttach overloads run or the fragment is
        // attached again.
        if (!injected) {
            injected = true;
            ((BatteryInfoScanFragment_GeneratedInjector) generatedComponent()).injectBatteryInfoScanFragment((BatteryInfoScanFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once when the wrapper is first built; this flag decides whether getContext may
            // keep returning the wrapper after the base context is gone.
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to a different activity while a wrapper from the first attach is
        // still held.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((BatteryInfoScanFragment_GeneratedInjector) generatedComponent()).injectBatteryInfoScanFragment((BatteryInfoScanFragment) this);
        }
    }
}
