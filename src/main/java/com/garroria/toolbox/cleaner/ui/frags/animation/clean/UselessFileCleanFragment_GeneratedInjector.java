/*
 * Entry point installed in the fragment component. Hilt_UselessFileCleanFragment casts its
 * component to this type and calls injectUselessFileCleanFragment on the first attach.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.clean;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = UselessFileCleanFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UselessFileCleanFragment_GeneratedInjector {
    void injectUselessFileCleanFragment(UselessFileCleanFragment uselessFileCleanFragment);
}
