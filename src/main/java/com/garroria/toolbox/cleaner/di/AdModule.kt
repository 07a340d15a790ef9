package com.garroria.toolbox.cleaner.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Hilt DI module for ad-related bindings. */
@Module
@InstallIn(SingletonComponent::class)
internal class AdModule private constructor()
