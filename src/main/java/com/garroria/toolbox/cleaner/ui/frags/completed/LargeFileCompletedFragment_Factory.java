package com.garroria.toolbox.cleaner.ui.frags.completed;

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
public final class LargeFileCompletedFragment_Factory implements Factory<LargeFileCompletedFragment> {
  @Override
  public LargeFileCompletedFragment get() {
    return new LargeFileCompletedFragment();
  }
}
