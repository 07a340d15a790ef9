/*
 * Supplies the interstitial ad wrapper to Dagger: each get call creates a new AdFullscreenManager
 * for XorConstants.interstitialAdId and wraps it in FullScreenAds, so separate injections receive
 * separate managers.
 */
package com.garroria.toolbox.cleaner.di;

import com.garroria.toolbox.cleaner.ad.FullScreenAds;
import com.garroria.toolbox.cleaner.constant.XorConstants;
import com.sv.common.AdType;
import com.sv.manager.AdFullscreenManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdModule_ProvideInterAdFactory implements Factory<FullScreenAds> {
  @Override
  public FullScreenAds get() {
    // Same wrapper type as the open-ad binding; only interstitialAdId and AdType.INTERSTITIAL tell the
    // two apart.
    return new FullScreenAds(new AdFullscreenManager(XorConstants.interstitialAdId, AdType.INTERSTITIAL));
  }

  public static final class InstanceHolder {
  }
}
