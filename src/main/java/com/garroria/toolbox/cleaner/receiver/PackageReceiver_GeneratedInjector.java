/*
 * Singleton-component entry point through which Hilt_PackageReceiver injects a PackageReceiver,
 * once per instance, on its first broadcast.
 */
package com.garroria.toolbox.cleaner.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PackageReceiver.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface PackageReceiver_GeneratedInjector {
  void injectPackageReceiver(PackageReceiver packageReceiver);
}
