package com.garroria.toolbox.cleaner.di

import jakarta.inject.Qualifier
import kotlin.annotation.AnnotationRetention

/** Qualifier for full-screen ad bindings. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class FullScreenAd
