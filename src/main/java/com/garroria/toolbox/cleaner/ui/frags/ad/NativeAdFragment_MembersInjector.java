/*
 * Members injector for NativeAdFragment; the body of injectMembers is empty, so calling it leaves
 * the passed instance unchanged.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NativeAdFragment_MembersInjector implements MembersInjector<NativeAdFragment> {
  @Override
  public void injectMembers(NativeAdFragment instance) {
  }
}
