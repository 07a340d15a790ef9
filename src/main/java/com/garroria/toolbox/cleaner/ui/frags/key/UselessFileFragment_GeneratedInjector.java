/*
 * Hilt entry point installed in FragmentComponent; its one method lets that component inject a
 * UselessFileFragment instance at the fragment-component level.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = UselessFileFragment.class)
public interface UselessFileFragment_GeneratedInjector {
    void injectUselessFileFragment(UselessFileFragment uselessFileFragment);
}
