/*
 * Each get call builds a new AdBannerManager for XorConstants.bannerAdId, sets its starting state,
 * and returns it wrapped in BannerAds, so no manager is shared between calls.
 */
package com.garroria.toolbox.cleaner.di;

import com.garroria.toolbox.cleaner.ad.BannerAds;
import com.garroria.toolbox.cleaner.constant.XorConstants;
import com.sv.manager.AdBannerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ConcurrentHashMap;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdModule_ProvideBannerAdFactory implements Factory<BannerAds> {
  @Override
  public BannerAds get() {
    String adId = XorConstants.bannerAdId;
    AdBannerManager manager = new AdBannerManager(adId);
    // Sets the manager to not loading, with placementId equal to the id it was built with and an
    // empty concurrent map for its banner containers.
    manager.loading = false;
    manager.placementId = adId;
    manager.bannerContainers = new ConcurrentHashMap<>();
    return new BannerAds(manager);
  }

  public static final class InstanceHolder {
  }
}
