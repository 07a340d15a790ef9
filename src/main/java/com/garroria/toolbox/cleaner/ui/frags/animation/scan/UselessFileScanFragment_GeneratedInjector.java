/*
 * Declares the entry point installed in Hilt's fragment component through which a
 * UselessFileScanFragment gets injected.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UselessFileScanFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UselessFileScanFragment_GeneratedInjector {
  /**
   * Runs member injection on the given fragment through the fragment component.
   */
  void injectUselessFileScanFragment(UselessFileScanFragment uselessFileScanFragment);
}
