/*
 * Entry point installed in the ActivityComponent, through which Hilt_SettingsActivity injects
 * SettingsActivity by calling injectSettingsActivity on its component.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SettingsActivity.class)
public interface SettingsActivity_GeneratedInjector {
    void injectSettingsActivity(SettingsActivity settingsActivity);
}
