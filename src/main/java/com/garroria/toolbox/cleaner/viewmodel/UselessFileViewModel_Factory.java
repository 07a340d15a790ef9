/*
 * Dagger Factory for UselessFileViewModel; the container calls get() each time it needs a view
 * model of this type.
 */
package com.garroria.toolbox.cleaner.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UselessFileViewModel_Factory implements Factory<UselessFileViewModel> {
  @Override
  public UselessFileViewModel get() {
    throw new NullPointerException();
  }
}
