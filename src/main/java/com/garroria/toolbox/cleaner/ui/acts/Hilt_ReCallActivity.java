/*
 * Connects ReCallActivity, which extends AppCompatActivity directly, to a Hilt activity component.
 * The constructor's context listener injects the activity a single time via the component. It gets
 * the component from the ActivityComponentManager that componentManager builds on its first call
 * and then reuses. onCreate asks that manager for the SavedStateHandleHolder when the Application
 * is a GeneratedComponentManager, and onDestroy calls clear on it. The ViewModel factory override
 * layers Hilt's activity factory over the inherited one.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import android.os.Bundle;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ReCallActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ReCallActivity() {
        // Injects the activity's dependencies once, as soon as a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_ReCallActivity hilt_ReCallActivity = Hilt_ReCallActivity.this;
                if (hilt_ReCallActivity.injected) {
                    return;
                }
                // The flag goes up before injectReCallActivity runs, so a throw there leaves the
                // activity marked injected and no retry happens.
                hilt_ReCallActivity.injected = true;
                ((ReCallActivity_GeneratedInjector) hilt_ReCallActivity.generatedComponent()).injectReCallActivity((ReCallActivity) hilt_ReCallActivity);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    // Passing this binds the manager to this activity instance; the lock only
                    // guards creation, and later calls read the volatile field without locking.
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            // componentManager returns the cached manager if one already exists, so this is the
            // same manager injection used.
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                // Only when holder.isInvalid() is true; onDestroy clears this field.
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
}
