/*
 * Dagger Factory binding for androidx NotificationManagerCompat; its qualifier and scope metadata
 * annotations are empty, so the binding is unqualified and unscoped.
 */
package com.garroria.toolbox.cleaner.di;

import androidx.core.app.NotificationManagerCompat;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideNotificationManagerCompatFactory implements Factory<NotificationManagerCompat> {
  @Override
  public NotificationManagerCompat get() {
    throw null;
  }
}
