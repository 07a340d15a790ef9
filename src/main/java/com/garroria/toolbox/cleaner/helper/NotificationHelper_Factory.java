package com.garroria.toolbox.cleaner.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  @Override
  public NotificationHelper get() {
    throw null;
  }
}
