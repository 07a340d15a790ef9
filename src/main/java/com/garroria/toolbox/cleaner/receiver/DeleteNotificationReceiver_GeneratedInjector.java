/*
 * Singleton-component entry point for DeleteNotificationReceiver; it declares no inject method,
 * and Hilt_DeleteNotificationReceiver never casts the component to it.
 */
package com.garroria.toolbox.cleaner.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteNotificationReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface DeleteNotificationReceiver_GeneratedInjector {
}
