/*
 * Supplies the native ad wrapper to Dagger: each get call creates an AdNativeManager for
 * XorConstants.nativeAdId, registers it, and wraps it in NativeAds.
 */
package com.garroria.toolbox.cleaner.di;

import com.garroria.toolbox.cleaner.ad.NativeAds;
import com.garroria.toolbox.cleaner.constant.XorConstants;
import com.sv.manager.AdNativeManager;
import com.sv.manager.AllAdManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdModule_ProvideNativeAdFactory implements Factory<NativeAds> {
  @Override
  public NativeAds get() {
    AdNativeManager manager = new AdNativeManager(XorConstants.nativeAdId);
    // Adds the manager to the static AllAdManager.managers collection, so every get call adds one
    // more entry there.
    AllAdManager.managers.add(manager);
    return new NativeAds(manager);
  }

  public static final class InstanceHolder {
  }
}
