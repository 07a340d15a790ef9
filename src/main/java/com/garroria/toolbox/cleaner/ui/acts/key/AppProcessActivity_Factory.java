/*
 * Dagger factory for AppProcessActivity. Each get call builds a new instance with the no-argument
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
public final class AppProcessActivity_Factory implements Factory<AppProcessActivity> {
  @Override
  public final AppProcessActivity get() {
    return new AppProcessActivity();
  }
}
