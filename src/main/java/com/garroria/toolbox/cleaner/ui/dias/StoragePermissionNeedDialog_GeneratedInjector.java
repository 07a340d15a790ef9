package com.garroria.toolbox.cleaner.ui.dias;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface StoragePermissionNeedDialog_GeneratedInjector {
   /**
    * Called once from onAttach in the Hilt base class.
    */
   void inject(StoragePermissionNeedDialog dialog);
}
