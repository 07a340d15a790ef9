/*
 * Makes UselessFileCleanFragment injectable. It lazily builds one FragmentComponentManager per
 * fragment and wraps the host Context in a FragmentContextWrapper. On first attach it casts its
 * component to the UselessFileCleanFragment injector and injects this fragment. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views reach the
 * fragment's component. View-model creation goes through Hilt's fragment factory. The injected
 * flag keeps injection to a single run, even if both onAttach overloads are called.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.clean;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.garroria.toolbox.cleaner.viewmodel.BaseFileKeyViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_UselessFileCleanFragment<VM extends BaseFileKeyViewModel> extends BaseCleanFragment<VM> implements GeneratedComponentManagerHolder {
    /**
     * Null until initContextWrapper first runs; after that the same wrapper is reused for the life
     * of this instance.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When true, getContext keeps returning
     * the wrapper even after super.getContext() has gone null.
     */
    public boolean contextFixApplied;
    /**
     * Volatile so that the double-checked lock in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final FragmentComponentManager componentManager() {
        // The unlocked check skips synchronization once the manager exists. The second check
        // inside the lock stops two racing threads from each building one.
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

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // super.getContext() is null before attach and after detach. Unless the flag is set, null
        // is returned then instead of a wrapper.
        if (super.getContext() == null && !contextFixApplied) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is returned, with the superclass factory passed in for it to wrap.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is built before injection runs.
        initContextWrapper();
        if (!injected) {
            // The flag is set before the call, so a nested onAttach does not inject again. The
            // cast throws ClassCastException unless this is a UselessFileCleanFragment.
            injected = true;
            ((UselessFileCleanFragment_GeneratedInjector) generatedComponent()).injectUselessFileCleanFragment((UselessFileCleanFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone's context wraps the original inflater, so views inflated here see the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is read rather than getContext(), because the override calls back
            // into this method.
            Context context = super.getContext();
            contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = this.contextWrapper;
        // Fails if a wrapper already exists for a different activity, as with a fragment attached
        // again to a new host. The check passes on the first attach, when no wrapper exists yet.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            ((UselessFileCleanFragment_GeneratedInjector) generatedComponent()).injectUselessFileCleanFragment((UselessFileCleanFragment) this);
        }
    }
}
