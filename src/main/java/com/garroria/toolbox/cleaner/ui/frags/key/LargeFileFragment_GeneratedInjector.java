/*
 * Declares the entry point, installed in Hilt's fragment component, that Hilt_LargeFileFragment
 * casts its component to so it can inject a LargeFileFragment during onAttach.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LargeFileFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface LargeFileFragment_GeneratedInjector {
  void injectLargeFileFragment(LargeFileFragment largeFileFragment);
}
