/*
 * Hilt entry point for ScoreDialog in the fragment component. It declares no methods, so it only
 * serves as the cast target during attach.
 */
package com.garroria.toolbox.cleaner.ui.dias;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ScoreDialog.class)
public interface ScoreDialog_GeneratedInjector {
}
