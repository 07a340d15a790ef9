/*
 * Entry point installed in the service component for KeepService; it has no methods, so nothing is
 * injected through it.
 */
package com.garroria.toolbox.cleaner.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = KeepService.class
)
@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
public interface KeepService_GeneratedInjector {
}
