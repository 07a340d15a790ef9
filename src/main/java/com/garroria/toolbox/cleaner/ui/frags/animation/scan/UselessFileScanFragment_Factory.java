package com.garroria.toolbox.cleaner.ui.frags.animation.scan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory with no inputs; each get() call returns a fresh instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UselessFileScanFragment_Factory implements Factory<UselessFileScanFragment> {
  @Override
  public UselessFileScanFragment get() {
    return new UselessFileScanFragment();
  }
}
