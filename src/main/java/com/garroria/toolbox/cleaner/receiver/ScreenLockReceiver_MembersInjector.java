/*
 * Member injector for ScreenLockReceiver; injectMembers has an empty body, so it sets no fields on
 * the receiver.
 */
package com.garroria.toolbox.cleaner.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScreenLockReceiver_MembersInjector implements MembersInjector<ScreenLockReceiver> {
  @Override
  public void injectMembers(ScreenLockReceiver instance) {
  }
}
