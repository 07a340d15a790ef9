/*
 * Declares one int constant, 0, named after the fully qualified NoneViewModel class and marked
 * with IdentifierNameString.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int com_garroria_toolbox_cleaner_viewmodel_NoneViewModel = 0;
}
