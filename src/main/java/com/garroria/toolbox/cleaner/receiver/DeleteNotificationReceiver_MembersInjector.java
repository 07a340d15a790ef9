/*
 * Member injector for DeleteNotificationReceiver whose injectMembers sets nothing, matching the
 * entry point that declares no inject method.
 */
package com.garroria.toolbox.cleaner.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeleteNotificationReceiver_MembersInjector implements MembersInjector<DeleteNotificationReceiver> {
  @Override
  public void injectMembers(DeleteNotificationReceiver instance) {
  }
}
