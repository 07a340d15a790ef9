/*
 * Singleton-component entry point whose injectScreenLockReceiver is called by
 * Hilt_ScreenLockReceiver once, when a receiver instance handles its first broadcast.
 */
package com.garroria.toolbox.cleaner.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScreenLockReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface ScreenLockReceiver_GeneratedInjector {
  void injectScreenLockReceiver(ScreenLockReceiver screenLockReceiver);
}
