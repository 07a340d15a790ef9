/*
 * Supplies Hilt support under StoragePermissionNeedDialog: a lazily created
 * FragmentComponentManager, a context wrapper returned by getContext, a wrapped layout inflater
 * and Hilt's ViewModel factory. On attach the wrapper is built before injection runs, and the
 * injected flag limits injectStoragePermissionNeedDialog to one call per instance across both
 * onAttach overloads. A re-attach must come from the activity the existing wrapper belongs to.
 */
package com.garroria.toolbox.cleaner.ui.dias;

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

public abstract class Hilt_StoragePermissionNeedDialog<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean contextFixEnabled;
   public boolean injected = false;

   /**
    * The volatile field plus the check repeated under componentManagerLock makes racing first
    * callers share a single manager, while later calls read it without locking.
    */
   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Returns null only while super.getContext() is null and contextFixEnabled is false.
      // Otherwise the existing wrapper, or a newly built one, is returned.
      if (super.getContext() == null && !this.contextFixEnabled) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Reads the flag from the same base context the wrapper wraps. It is never recomputed
         // once a wrapper exists.
         this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // Marking the instance first means the injector runs at most once, even though both attach
      // overloads reach this code.
      if (!this.injected) {
         this.injected = true;
         ((StoragePermissionNeedDialog_GeneratedInjector) this.generatedComponent()).injectStoragePermissionNeedDialog((StoragePermissionNeedDialog) this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // With no wrapper yet this passes. Otherwise the wrapper's activity must match the argument,
      // so attaching to a different activity fails rather than keeping stale bindings.
      Preconditions.checkState(
         this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((StoragePermissionNeedDialog_GeneratedInjector) this.generatedComponent()).injectStoragePermissionNeedDialog((StoragePermissionNeedDialog) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Views inflated through the cloned inflater see the wrapped context, which lets them reach
      // this dialog's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
