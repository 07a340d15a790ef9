/*
 * Declares the entry point, installed in Hilt's fragment component, that Hilt_AppManagerFragment
 * casts its component to so it can inject an AppManagerFragment during onAttach.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppManagerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AppManagerFragment_GeneratedInjector {
  void injectAppManagerFragment(AppManagerFragment appManagerFragment);
}
