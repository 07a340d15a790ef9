/*
 * Entry point in the ActivityComponent; Hilt_SplashActivity casts its component to it and calls
 * injectSplashActivity with itself.
 */
package com.garroria.toolbox.cleaner.ui.acts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = SplashActivity.class)
public interface SplashActivity_GeneratedInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
