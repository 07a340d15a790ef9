/*
 * Entry point installed in Hilt's ActivityComponent that lets the component inject a
 * PhotoCompressionActivity through injectPhotoCompressionActivity; OriginatingElement ties it to
 * that class.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PhotoCompressionActivity.class
)
public interface PhotoCompressionActivity_GeneratedInjector {
  void injectPhotoCompressionActivity(PhotoCompressionActivity photoCompressionActivity);
}
