/*
 * Hilt entry point in the ActivityComponent. Hilt_AppManagerActivity$1 casts the activity's
 * component to this type and calls injectAppManagerActivity once the context is available.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppManagerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppManagerActivity_GeneratedInjector {
  void injectAppManagerActivity(AppManagerActivity appManagerActivity);
}
