/*
 * Registered by the Hilt_AppProcessActivity constructor. On the first context callback it asks the
 * activity's component, cast to the entry point, to inject the activity.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once its context becomes available
class Hilt_AppProcessActivity$1 implements OnContextAvailableListener {
  public final AppProcessActivity activity;

  public Hilt_AppProcessActivity$1(AppProcessActivity appProcessActivity) {
    this.activity = appProcessActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    AppProcessActivity appProcessActivity = this.activity;
    // The injected flag is set before injecting, so a later callback on the same instance does not
    // inject again.
    if (!appProcessActivity.injected) {
      appProcessActivity.injected = true;
      ((AppProcessActivity_GeneratedInjector) appProcessActivity.generatedComponent()).injectAppProcessActivity(appProcessActivity);
    }
  }
}
