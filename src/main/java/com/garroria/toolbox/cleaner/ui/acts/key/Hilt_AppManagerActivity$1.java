/*
 * Registered by the Hilt_AppManagerActivity constructor. On the first context callback it asks the
 * activity's component, cast to the entry point, to inject the activity.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Injects the activity once its context becomes available
class Hilt_AppManagerActivity$1 implements OnContextAvailableListener {
  public final AppManagerActivity activity;

  public Hilt_AppManagerActivity$1(AppManagerActivity appManagerActivity) {
    this.activity = appManagerActivity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    AppManagerActivity appManagerActivity = this.activity;
    // The injected flag is set before injecting, so a later callback on the same instance does not
    // inject again.
    if (!appManagerActivity.injected) {
      appManagerActivity.injected = true;
      ((AppManagerActivity_GeneratedInjector) appManagerActivity.generatedComponent()).injectAppManagerActivity(appManagerActivity);
    }
  }
}
