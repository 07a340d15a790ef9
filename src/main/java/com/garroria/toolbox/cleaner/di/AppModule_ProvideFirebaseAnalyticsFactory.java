/*
 * Dagger Factory binding for FirebaseAnalytics; its qualifier and scope metadata annotations are
 * empty, so the binding is unqualified and unscoped.
 */
package com.garroria.toolbox.cleaner.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AppModule_ProvideFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  @Override
  public FirebaseAnalytics get() {
    throw null;
  }
}
