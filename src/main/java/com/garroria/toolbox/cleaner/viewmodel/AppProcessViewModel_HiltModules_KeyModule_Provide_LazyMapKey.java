/*
 * Declares one int constant, 0, whose name spells the fully qualified AppProcessViewModel class,
 * marked with IdentifierNameString.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AppProcessViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int com_garroria_toolbox_cleaner_viewmodel_AppProcessViewModel = 0;
}
