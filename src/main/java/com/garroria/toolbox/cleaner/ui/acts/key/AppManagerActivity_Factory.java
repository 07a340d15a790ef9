/*
 * Dagger factory for AppManagerActivity. Each get call builds a new instance with the no-argument
 * constructor and takes no dependencies or scope.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppManagerActivity_Factory implements Factory<AppManagerActivity> {
  @Override
  public final AppManagerActivity get() {
    return new AppManagerActivity();
  }
}
