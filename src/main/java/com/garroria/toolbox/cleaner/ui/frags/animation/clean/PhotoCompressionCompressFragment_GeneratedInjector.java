/*
 * Entry point installed in the fragment component. Hilt_PhotoCompressionCompressFragment casts its
 * component to this type and calls injectPhotoCompressionCompressFragment on the first attach.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.clean;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PhotoCompressionCompressFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PhotoCompressionCompressFragment_GeneratedInjector {
    void injectPhotoCompressionCompressFragment(PhotoCompressionCompressFragment photoCompressionCompressFragment);
}
