package com.garroria.toolbox.cleaner;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
