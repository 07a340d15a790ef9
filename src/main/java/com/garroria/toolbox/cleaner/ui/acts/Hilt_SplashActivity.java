/*
 * Gives SplashActivity, built on BaseActivity, its Hilt activity component. On the first
 * context-available callback, the listener added in the constructor casts the component to
 * SplashActivity_GeneratedInjector and injects the activity; later callbacks return early. The
 * component comes from componentManager, which builds one ActivityComponentManager per activity
 * under a lock and caches it. onCreate stores the manager's SavedStateHandleHolder when the
 * Application is a GeneratedComponentManager, and onDestroy clears it. ViewModels are created
 * through Hilt's activity factory.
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

public abstract class Hilt_SplashActivity<VB extends ViewBinding> extends BaseActivity<VB> implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        // Injects the activity's dependencies once, as soon as a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_SplashActivity hilt_SplashActivity = Hilt_SplashActivity.this;
                if (hilt_SplashActivity.injected) {
                    return;
                }
                hilt_SplashActivity.injected = true;
                ((SplashActivity_GeneratedInjector) hilt_SplashActivity.generatedComponent()).injectSplashActivity((SplashActivity) hilt_SplashActivity);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is fetched and wrapped on each call, so the result follows
        // whatever the parent returns at that moment.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a GeneratedComponentManager Application nothing is stored, leaving the field
        // null for onDestroy.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                // Only when holder.isInvalid() is true; onDestroy clears the field.
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            // The re-check inside the lock stops two racing threads from each creating a manager
            // and returning different ones.
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }
}
