/*
 * Entry point installed in Hilt's ActivityComponent that lets the component inject a
 * LargeFileActivity through injectLargeFileActivity; OriginatingElement ties it to that class.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = LargeFileActivity.class
)
public interface LargeFileActivity_GeneratedInjector {
  void injectLargeFileActivity(LargeFileActivity largeFileActivity);
}
