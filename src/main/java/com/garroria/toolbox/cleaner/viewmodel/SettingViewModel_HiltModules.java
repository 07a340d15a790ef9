package com.garroria.toolbox.cleaner.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class SettingViewModel_HiltModules {
  /**
   * Abstract, so Dagger never needs an instance of this module; it declares no methods, so
   * installing it adds no bindings to the graph.
   */
  @Module
  @InstallIn
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn
  public static final class KeyModule {
  }
}
