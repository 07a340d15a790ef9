/*
 * Entry point installed in the fragment component; Hilt_PhotoCompressionCompletedFragment casts
 * its generated component to this type to inject itself during onAttach.
 */
package com.garroria.toolbox.cleaner.ui.frags.completed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PhotoCompressionCompletedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhotoCompressionCompletedFragment_GeneratedInjector {
  /**
   * Invoked once per instance, guarded by the injected flag in the Hilt base class.
   */
  void injectPhotoCompressionCompletedFragment(PhotoCompressionCompletedFragment photoCompressionCompletedFragment);
}
