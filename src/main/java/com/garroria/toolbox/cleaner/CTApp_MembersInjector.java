/*
 * Its injectMembers body is empty, so injecting a CTApp sets no fields.
 */
package com.garroria.toolbox.cleaner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CTApp_MembersInjector implements MembersInjector<CTApp> {
  @Override
  public void injectMembers(CTApp instance) {
  }
}
