package com.garroria.toolbox.cleaner;

public final class BuildConfig {
}
