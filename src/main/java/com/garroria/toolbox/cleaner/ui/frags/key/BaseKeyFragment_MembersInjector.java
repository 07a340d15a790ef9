/*
 * Provides Dagger's member injector for BaseKeyFragment, generic over its ViewBinding type VB;
 * injectMembers does nothing, so no fields of the base class get set through it, whatever VB is.
 */
package com.garroria.toolbox.cleaner.ui.frags.key;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseKeyFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseKeyFragment<VB>> {
  public BaseKeyFragment_MembersInjector() {
  }

  // No members to inject.
  @Override
  public void injectMembers(BaseKeyFragment<VB> instance) {
  }
}
