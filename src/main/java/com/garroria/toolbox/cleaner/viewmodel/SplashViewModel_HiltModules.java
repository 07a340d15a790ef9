/*
 * Groups the Hilt modules that @OriginatingElement ties to SplashViewModel, one installed per
 * component scope.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SplashViewModel.class)
public final class SplashViewModel_HiltModules {
  /**
   * Installed in ViewModelComponent, so bindings here last only as long as one view model
   * instance.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  /**
   * Installed in ActivityRetainedComponent, which survives configuration changes, so its bindings
   * outlive any single activity instance.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
