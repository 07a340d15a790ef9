/*
 * Entry point installed in the fragment component; Hilt_UselessFileCompletedFragment casts its
 * generated component to this type to inject itself on attach.
 */
package com.garroria.toolbox.cleaner.ui.frags.completed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UselessFileCompletedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UselessFileCompletedFragment_GeneratedInjector {
  /**
   * Invoked once per instance, guarded by the injected flag in the Hilt base class.
   */
  void injectUselessFileCompletedFragment(UselessFileCompletedFragment uselessFileCompletedFragment);
}
