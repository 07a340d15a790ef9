/*
 * Dagger factory that produces ScoreDialog through its no-argument constructor, creating a fresh
 * instance on every get call.
 */
package com.garroria.toolbox.cleaner.ui.dias;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScoreDialog_Factory implements Factory<ScoreDialog> {
   @Override
   public final ScoreDialog get() {
      return new ScoreDialog();
   }

   public static final class InstanceHolder {
   }
}
