package com.garroria.toolbox.cleaner.ui.frags;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface PhotoCompressionPreviewFragment_GeneratedInjector {
   /**
    * Called once from onAttach in the Hilt base class.
    */
   void inject(PhotoCompressionPreviewFragment fragment);
}
