/*
 * Method-less entry point in the ActivityComponent; Hilt_TipsActivity casts its component to this
 * type but has nothing to inject.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = TipsActivity.class)
public interface TipsActivity_GeneratedInjector {
}
