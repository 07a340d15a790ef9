/*
 * Service-component entry point whose injectTopService is called once from
 * Hilt_TopService.onCreate with the TopService instance being created.
 */
package com.garroria.toolbox.cleaner.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TopService.class
)
@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
public interface TopService_GeneratedInjector {
  void injectTopService(TopService topService);
}
