/*
 * Entry point installed in Hilt's ActivityComponent. Hilt_UselessFileActivity casts its component
 * to this type and calls injectUselessFileActivity once a context is available.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = UselessFileActivity.class
)
public interface UselessFileActivity_GeneratedInjector {
  void injectUselessFileActivity(UselessFileActivity uselessFileActivity);
}
