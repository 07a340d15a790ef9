/*
 * Hilt entry point in the fragment component. Hilt_BatteryInfoScanFragment casts its component to
 * this interface in onAttach and calls injectBatteryInfoScanFragment at most once per instance.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for Hilt. Do not modify.
 */
@OriginatingElement(
    topLevelClass = BatteryInfoScanFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BatteryInfoScanFragment_GeneratedInjector {
  void injectBatteryInfoScanFragment(BatteryInfoScanFragment batteryInfoScanFragment);
}
