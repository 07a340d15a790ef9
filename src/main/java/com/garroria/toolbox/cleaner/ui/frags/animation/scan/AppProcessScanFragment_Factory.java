/*
 * Supplies AppProcessScanFragment instances to Dagger: get builds a new fragment with the
 * no-argument constructor on every call, so nothing is cached.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppProcessScanFragment_Factory implements Factory<AppProcessScanFragment> {
  @Override
  public final AppProcessScanFragment get() {
    return new AppProcessScanFragment();
  }
}
