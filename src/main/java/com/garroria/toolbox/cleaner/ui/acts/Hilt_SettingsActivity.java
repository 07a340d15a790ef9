/*
 * Attaches SettingsActivity, through the BaseActivity parent, to a Hilt activity component. A
 * context listener registered in the constructor performs a single injection via
 * injectSettingsActivity. It reaches the component through componentManager, which creates the
 * ActivityComponentManager on its first call and caches it. The final onCreate and onDestroy
 * bracket the SavedStateHandleHolder: it is fetched after super.onCreate when the Application is a
 * GeneratedComponentManager, and cleared at destruction. The ViewModel factory is Hilt's activity
 * factory wrapping the inherited one.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import android.os.Bundle;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_SettingsActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the listener against injecting twice; nothing in this class resets it, so a second
     * callback always returns early.
     */
    public boolean injected = false;

    public Hilt_SettingsActivity() {
        // Injects the activity's dependencies once, as soon as a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_SettingsActivity hilt_SettingsActivity = Hilt_SettingsActivity.this;
                if (hilt_SettingsActivity.injected) {
                    return;
                }
                hilt_SettingsActivity.injected = true;
                ((SettingsActivity_GeneratedInjector) hilt_SettingsActivity.generatedComponent()).injectSettingsActivity((SettingsActivity) hilt_SettingsActivity);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the cached manager, creating it first if no earlier call has.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Context listeners run inside the superclass onCreate, so injection has finished before
        // the holder is looked up below.
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                // Only when holder.isInvalid() is true; onDestroy resets the field to null.
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when the Application was not a GeneratedComponentManager, since onCreate then never
        // assigns it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }
}
