/*
 * Registered by the Hilt_LargeFileActivity constructor. On the first context callback it asks the
 * activity's component, cast to the entry point, to inject the activity.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once its context becomes available
class Hilt_LargeFileActivity$1 implements OnContextAvailableListener {
  public final LargeFileActivity activity;

  public Hilt_LargeFileActivity$1(LargeFileActivity largeFileActivity) {
    this.activity = largeFileActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    LargeFileActivity largeFileActivity = this.activity;
    // The injected flag is set before injecting, so a later callback on the same instance does not
    // inject again.
    if (!largeFileActivity.injected) {
      largeFileActivity.injected = true;
      ((LargeFileActivity_GeneratedInjector) largeFileActivity.generatedComponent()).injectLargeFileActivity(largeFileActivity);
    }
  }
}
