/*
 * Gives TipsActivity, built on BaseActivity, a Hilt activity component but performs no member
 * injection. The constructor's context listener only marks the activity injected and casts the
 * component to TipsActivity_GeneratedInjector, an interface with no methods. componentManager
 * lazily creates and caches the ActivityComponentManager used by that cast, by generatedComponent
 * and by onCreate. onCreate fetches the SavedStateHandleHolder when the Application is a
 * GeneratedComponentManager and onDestroy clears it, while ViewModels come from Hilt's activity
 * factory.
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

public abstract class Hilt_TipsActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_TipsActivity() {
        // Marks the activity as injected once a context is available; the injector has no members to set
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_TipsActivity hilt_TipsActivity = Hilt_TipsActivity.this;
                if (hilt_TipsActivity.injected) {
                    return;
                }
                hilt_TipsActivity.injected = true;
                ((TipsActivity_GeneratedInjector) hilt_TipsActivity.generatedComponent()).getClass();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            // Fetched after super.onCreate, by which point the context listener has already run.
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                // Only when holder.isInvalid() is true; onDestroy nulls the field.
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Stays null when onCreate never fetched a holder, and clear() is then skipped.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            // The lock is taken only while the field is null; once it is set, callers read the
            // volatile field directly.
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }
}
