/*
 * Members injector for AppManagerActivity. injectMembers leaves the instance unchanged, so no
 * fields are set through it.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppManagerActivity_MembersInjector implements MembersInjector<AppManagerActivity> {
  @Override
  public void injectMembers(AppManagerActivity instance) {
  }
}
