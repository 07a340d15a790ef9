/*
 * Member injector for AppProcessScanFragment; injectMembers has an empty body, so the instance is
 * left unchanged.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppProcessScanFragment_MembersInjector implements MembersInjector<AppProcessScanFragment> {
  @Override
  public void injectMembers(AppProcessScanFragment instance) {
  }
}
