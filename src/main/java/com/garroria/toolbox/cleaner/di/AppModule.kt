package com.garroria.toolbox.cleaner.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Hilt module providing app-wide dependencies. */
@Module
@InstallIn(SingletonComponent::class)
internal class AppModule private constructor()
