/*
 * Dagger factory whose get() returns a newly constructed NativeAdFragment each time, taking no
 * dependencies and keeping no instance.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NativeAdFragment_Factory implements Factory<NativeAdFragment> {
  @Override
  public final NativeAdFragment get() {
    return new NativeAdFragment();
  }
}
