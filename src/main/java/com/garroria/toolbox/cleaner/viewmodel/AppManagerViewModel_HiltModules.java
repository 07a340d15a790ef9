/*
 * Groups two Hilt modules for AppManagerViewModel: BindsModule is installed in ViewModelComponent
 * and KeyModule in ActivityRetainedComponent, and neither declares bindings in its shown body.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AppManagerViewModel.class)
public final class AppManagerViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    @dagger.Module
    public static abstract class BindsModule {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @dagger.Module
    public static final class KeyModule {
    }
}
