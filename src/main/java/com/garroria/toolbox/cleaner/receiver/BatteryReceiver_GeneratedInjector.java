/*
 * Entry point installed in the singleton component; Hilt_BatteryReceiver casts the component to
 * this type and calls injectBatteryReceiver once per receiver instance.
 */
package com.garroria.toolbox.cleaner.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BatteryReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface BatteryReceiver_GeneratedInjector {
  void injectBatteryReceiver(BatteryReceiver batteryReceiver);
}
