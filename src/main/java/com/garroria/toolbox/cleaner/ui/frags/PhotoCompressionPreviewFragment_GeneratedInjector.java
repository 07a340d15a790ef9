/*
 * Hilt entry point in the fragment component. Hilt_PhotoCompressionPreviewFragment casts its
 * component to this interface and calls its one method while attaching.
 */
package com.garroria.toolbox.cleaner.ui.frags;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = PhotoCompressionPreviewFragment.class)
public interface PhotoCompressionPreviewFragment_GeneratedInjector {
   void injectPhotoCompressionPreviewFragment(PhotoCompressionPreviewFragment fragment);
}
