/*
 * Hilt entry point installed in FragmentComponent; its single method lets that component inject a
 * PhotoCompressionFragment, so injection happens at the fragment-component level.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PhotoCompressionFragment.class)
public interface PhotoCompressionFragment_GeneratedInjector {
    void injectPhotoCompressionFragment(PhotoCompressionFragment photoCompressionFragment);
}
