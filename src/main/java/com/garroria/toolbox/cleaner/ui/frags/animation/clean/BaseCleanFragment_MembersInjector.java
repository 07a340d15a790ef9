/*
 * Member injector for BaseCleanFragment with any view-model type VM. Its injectMembers sets
 * nothing, so injecting through it leaves every field of the fragment unchanged.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.clean;

import com.garroria.toolbox.cleaner.viewmodel.BaseFileKeyViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BaseCleanFragment_MembersInjector<VM extends BaseFileKeyViewModel> implements MembersInjector<BaseCleanFragment<VM>> {
  @Override
  public void injectMembers(BaseCleanFragment<VM> instance) {
  }
}
