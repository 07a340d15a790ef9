/*
 * Dagger Factory binding for the Facebook SDK AppEventsLogger; its qualifier and scope metadata
 * annotations are empty, so the binding is unqualified and unscoped.
 */
package com.garroria.toolbox.cleaner.di;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideFacebookLoggerFactory implements Factory<AppEventsLogger> {
  @Override
  public AppEventsLogger get() {
    throw null;
  }
}
