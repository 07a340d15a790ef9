/*
 * Dagger member injector for BatteryReceiver; injectMembers leaves the instance unchanged, since
 * it sets no fields.
 */
package com.garroria.toolbox.cleaner.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BatteryReceiver_MembersInjector implements MembersInjector<BatteryReceiver> {
  @Override
  public void injectMembers(BatteryReceiver instance) {
  }
}
