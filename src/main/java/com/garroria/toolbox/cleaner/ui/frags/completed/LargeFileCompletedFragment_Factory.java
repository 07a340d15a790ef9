package com.garroria.toolbox.cleaner.ui.frags.completed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped factory with no inputs; each get() call runs a fresh constructor before throwing.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LargeFileCompletedFragment_Factory implements Factory<LargeFileCompletedFragment> {
  @Override
  public LargeFileCompletedFragment get() {
    // Creates the fragment but never returns it; always throws.
    new LargeFileCompletedFragment();
    // In Java, throwing null raises NullPointerException, so callers see that exception type.
    throw null;
  }
}
