/*
 * Dagger member injector for PackageReceiver; injectMembers sets no fields, so the instance is
 * left as it is.
 */
package com.garroria.toolbox.cleaner.receiver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PackageReceiver_MembersInjector implements MembersInjector<PackageReceiver> {
  @Override
  public void injectMembers(PackageReceiver instance) {
  }
}
