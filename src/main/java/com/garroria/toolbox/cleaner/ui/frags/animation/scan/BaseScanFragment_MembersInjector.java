/*
 * Member injector for a BaseScanFragment of any view binding type VB; injectMembers has an empty
 * body, so calling it changes nothing on the fragment.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseScanFragment_MembersInjector<VB extends ViewBinding> implements MembersInjector<BaseScanFragment<VB>> {
  @Override
  public void injectMembers(BaseScanFragment<VB> instance) {
  }
}
