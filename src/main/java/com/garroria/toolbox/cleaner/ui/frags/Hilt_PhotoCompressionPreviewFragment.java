/*
 * Hilt base for PhotoCompressionPreviewFragment. It holds one lazily built
 * FragmentComponentManager and a context wrapper that getContext and a cloned layout inflater
 * expose, and it routes ViewModel creation through Hilt. During attach the wrapper is set up
 * before the fragment is passed once to injectPhotoCompressionPreviewFragment. A shared injected
 * flag covers both onAttach overloads, and a re-attach must use the activity the wrapper was built
 * for.
 */
package com.garroria.toolbox.cleaner.ui.frags;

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

public abstract class Hilt_PhotoCompressionPreviewFragment<VB extends ViewBinding> extends BaseFragment<VB> implements GeneratedComponentManagerHolder {
   public ViewComponentManager.FragmentContextWrapper contextWrapper;
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean contextFixEnabled;
   public boolean injected = false;

   /**
    * The component manager is created at most once. The unlocked volatile check handles the common
    * case, and the check repeated under the lock settles a race between first callers.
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
      // Reports no context while the fragment is unattached and contextFixEnabled is false. Once
      // either condition changes, it returns the shared wrapper, building it first if needed.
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
         // The value comes from isFragmentGetContextFixDisabled for the current base context and
         // is captured only when the wrapper is first created.
         this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      // Setting the flag before injecting keeps a repeated attach, through either overload, from
      // injecting the fragment again.
      if (!this.injected) {
         this.injected = true;
         ((PhotoCompressionPreviewFragment_GeneratedInjector) this.generatedComponent()).injectPhotoCompressionPreviewFragment((PhotoCompressionPreviewFragment) this);
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      // An existing wrapper must resolve to the same activity being attached. A mismatch fails
      // here with the message below, and a first attach with no wrapper always passes.
      Preconditions.checkState(
         this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         ((PhotoCompressionPreviewFragment_GeneratedInjector) this.generatedComponent()).injectPhotoCompressionPreviewFragment((PhotoCompressionPreviewFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflating through this clone gives the fragment's views a context that leads back to its
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
