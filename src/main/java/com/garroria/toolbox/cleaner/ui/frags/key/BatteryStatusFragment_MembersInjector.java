/*
 * Provides Dagger's member injector for BatteryStatusFragment as a no-op: injectMembers leaves the
 * instance untouched, so calling it any number of times changes nothing.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BatteryStatusFragment_MembersInjector implements MembersInjector<BatteryStatusFragment> {
  public BatteryStatusFragment_MembersInjector() {
  }

  // No members to inject.
  @Override
  public void injectMembers(BatteryStatusFragment instance) {
  }
}
