/*
 * Entry point installed in the fragment component; Hilt_NativeAdFragment casts the component to
 * this type during attach and calls its inject method.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Generated entry point for Hilt components. */
@OriginatingElement(
    topLevelClass = NativeAdFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface NativeAdFragment_GeneratedInjector {
  void injectNativeAdFragment(NativeAdFragment nativeAdFragment);
}
