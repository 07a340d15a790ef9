/*
 * Entry point for StartReceiver with no methods; Hilt_StartReceiver only casts the component to it
 * and calls nothing on it.
 */
package com.garroria.toolbox.cleaner.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface StartReceiver_GeneratedInjector {
}
