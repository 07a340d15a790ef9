/*
 * Members injector for BaseKeyActivity over any BaseKeyViewModel subtype. injectMembers leaves the
 * instance unchanged, so no fields are set through it for any view model type.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import com.garroria.toolbox.cleaner.viewmodel.BaseKeyViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BaseKeyActivity_MembersInjector<VM extends BaseKeyViewModel> implements MembersInjector<BaseKeyActivity<VM>> {
  @Override
  public void injectMembers(BaseKeyActivity<VM> instance) {
  }
}
