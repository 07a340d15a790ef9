/*
 * Marker annotation that Hilt reads to gather this app's component-tree dependencies.
 */
package com.garroria.toolbox.cleaner;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps
public final class CTApp_ComponentTreeDeps {
}
