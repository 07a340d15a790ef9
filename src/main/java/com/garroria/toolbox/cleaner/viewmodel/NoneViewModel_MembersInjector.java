/*
 * Dagger MembersInjector for NoneViewModel: the container passes it an already-built instance so
 * that injected fields can be filled in.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class NoneViewModel_MembersInjector implements MembersInjector<NoneViewModel> {
  /**
   * Assigns nothing, so the instance comes back exactly as it was passed in.
   */
  @Override
  public void injectMembers(NoneViewModel instance) {
  }
}
