/*
 * Member injector for TopService; injectMembers sets no fields, so injection leaves the service
 * unchanged.
 */
package com.garroria.toolbox.cleaner.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TopService_MembersInjector implements MembersInjector<TopService> {
  @Override
  public void injectMembers(TopService instance) {
  }
}
