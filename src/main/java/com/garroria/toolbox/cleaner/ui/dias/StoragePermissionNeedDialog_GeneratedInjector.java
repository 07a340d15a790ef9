/*
 * Hilt entry point installed in the fragment component. Its single method lets the attach code of
 * Hilt_StoragePermissionNeedDialog hand the dialog instance over for injection.
 */
package com.garroria.toolbox.cleaner.ui.dias;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = StoragePermissionNeedDialog.class)
public interface StoragePermissionNeedDialog_GeneratedInjector {
   void injectStoragePermissionNeedDialog(StoragePermissionNeedDialog dialog);
}
