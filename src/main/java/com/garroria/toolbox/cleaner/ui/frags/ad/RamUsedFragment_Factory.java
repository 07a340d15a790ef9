/*
 * Dagger factory whose get() constructs a new RamUsedFragment with its no-argument constructor on
 * every call, taking no dependencies.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RamUsedFragment_Factory implements Factory<RamUsedFragment> {
  @Override
  public final RamUsedFragment get() {
    return new RamUsedFragment();
  }

  public static final class InstanceHolder {
  }
}
