/*
 * Entry point installed in the ActivityComponent; Hilt_MainActivity casts its component to this
 * type and calls injectMainActivity on itself.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = MainActivity.class)
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
