/*
 * Registered by the Hilt_PhotoCompressionActivity constructor. On the first context callback it
 * asks the activity's component, cast to the entry point, to inject the activity.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once its context becomes available
class Hilt_PhotoCompressionActivity$1 implements OnContextAvailableListener {
  public final PhotoCompressionActivity activity;

  public Hilt_PhotoCompressionActivity$1(PhotoCompressionActivity photoCompressionActivity) {
    this.activity = photoCompressionActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    PhotoCompressionActivity photoCompressionActivity = this.activity;
    // The injected flag is set before the inject call, so a later callback on the same instance
    // finds it true and does not inject a second time.
    if (!photoCompressionActivity.injected) {
      photoCompressionActivity.injected = true;
      ((PhotoCompressionActivity_GeneratedInjector) photoCompressionActivity.generatedComponent()).injectPhotoCompressionActivity(photoCompressionActivity);
    }
  }
}
