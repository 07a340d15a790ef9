/*
 * Declares the entry point, installed in Hilt's fragment component, that
 * Hilt_BatteryStatusFragment casts its component to so it can inject a BatteryStatusFragment
 * during either onAttach overload.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BatteryStatusFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface BatteryStatusFragment_GeneratedInjector {
  void injectBatteryStatusFragment(BatteryStatusFragment batteryStatusFragment);
}
