/*
 * Declares a Dagger-generated Factory typed to AdAdapter; its scope and qualifier metadata
 * annotations are written without arguments, and get() is its sole member.
 */
package com.garroria.toolbox.cleaner.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdAdapter_Factory implements Factory<AdAdapter> {
  @Override
  public final AdAdapter get() {
    throw new NullPointerException();
  }
}
