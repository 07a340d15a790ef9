package com.garroria.toolbox.cleaner.repo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UselessFileRepo_Factory implements Factory<UselessFileRepo> {
  @Override
  public final UselessFileRepo get() {
    throw null;
  }
}
