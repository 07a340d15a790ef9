/*
 * Supplies LargeFileFragment instances through Dagger's Factory interface; each get() call builds
 * a new fragment with its no-argument constructor and keeps no state.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LargeFileFragment_Factory implements Factory<LargeFileFragment> {
  @Override
  public final LargeFileFragment get() {
    return new LargeFileFragment();
  }
}
