/*
 * Entry point in the ActivityComponent; Hilt_ReCallActivity casts its component to this interface
 * and passes itself to injectReCallActivity.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ReCallActivity.class)
public interface ReCallActivity_GeneratedInjector {
    void injectReCallActivity(ReCallActivity reCallActivity);
}
