/*
 * Hooks PermissionAutoCloseActivity, a plain AppCompatActivity subclass, into a Hilt activity
 * component. A listener added in the constructor injects the activity once through the component.
 * componentManager creates that component's manager lazily and caches it, and generatedComponent,
 * onCreate and the listener all reach the component through it. onCreate reads the
 * SavedStateHandleHolder when the Application is a GeneratedComponentManager, and onDestroy clears
 * that holder. The ViewModel factory is Hilt's activity factory over the superclass one.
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

public abstract class Hilt_PermissionAutoCloseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    /**
     * Not volatile; in this class it is read and written only inside the context-available
     * callback, where it keeps a second callback from injecting again.
     */
    public boolean injected = false;

    public Hilt_PermissionAutoCloseActivity() {
        // Injects the activity's dependencies once, as soon as a context is available
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                Hilt_PermissionAutoCloseActivity hilt_PermissionAutoCloseActivity = Hilt_PermissionAutoCloseActivity.this;
                if (hilt_PermissionAutoCloseActivity.injected) {
                    return;
                }
                hilt_PermissionAutoCloseActivity.injected = true;
                ((PermissionAutoCloseActivity_GeneratedInjector) hilt_PermissionAutoCloseActivity.generatedComponent()).injectPermissionAutoCloseActivity((PermissionAutoCloseActivity) hilt_PermissionAutoCloseActivity);
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.activityComponentManager == null) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // creating a manager; the outer check skips the lock once the manager exists.
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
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
        // Null when onCreate skipped the lookup or was overridden without calling super; in that
        // case clear() does not run.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
