/*
 * Provides the Hilt wiring underneath ScoreDialog. It lazily builds one FragmentComponentManager,
 * wraps the fragment's context and layout inflater so lookups reach that component, and sends
 * ViewModel creation through Hilt's factory. Attaching sets up the context wrapper first. Then,
 * once per instance, it fetches the component as ScoreDialog_GeneratedInjector, and the injected
 * flag stops the two onAttach overloads from repeating that step. The Activity overload also
 * requires a re-attach to come from the activity the wrapper already points to.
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

public abstract class Hilt_ScoreDialog<VB extends ViewBinding> extends BaseDialogFragment<VB> implements GeneratedComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean contextFixEnabled;
   public boolean injected = false;

   /**
    * Uses double-checked locking. The volatile read lets later calls skip the lock, and the second
    * null check inside it stops two racing threads from each building a manager. The result is one
    * manager for the instance's lifetime.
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
      // Before attach, super.getContext() is null. Unless contextFixEnabled is true, this returns
      // null instead of wrapping a missing context. In every other case the single lazily built
      // wrapper is handed out.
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
         // Stores whatever isFragmentGetContextFixDisabled reports for the base context. It is
         // written only together with the first wrapper, so later calls keep that first answer.
         this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // The flag is set before the component is fetched, so a later call to either onAttach
      // overload skips this block.
      if (!this.injected) {
         this.injected = true;
         ScoreDialog_GeneratedInjector injector = (ScoreDialog_GeneratedInjector) this.generatedComponent();
         ScoreDialog dialog = (ScoreDialog) this;
         // The entry point declares no members to inject.
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
      // the new one, or the check fails with the message below instead of reusing a wrapper tied
      // to another activity.
      Preconditions.checkState(
         this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ScoreDialog_GeneratedInjector injector = (ScoreDialog_GeneratedInjector) this.generatedComponent();
         ScoreDialog dialog = (ScoreDialog) this;
         // The entry point declares no members to inject.
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater over a wrapped context, so views inflated for this dialog can reach
      // its component through their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
