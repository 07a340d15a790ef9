/*
 * Hilt entry point installed in the singleton component; its injectCTApp method lets the
 * application object receive its members from that component.
 */
package com.garroria.toolbox.cleaner;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CTApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface CTApp_GeneratedInjector {
  void injectCTApp(CTApp cTApp);
}
