/*
 * Supplies the open ad wrapper to Dagger: each get call creates a new AdFullscreenManager for
 * XorConstants.openAdId with AdType.OPEN and wraps it in FullScreenAds, so separate injections
 * never share a manager.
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
public final class AdModule_ProvideOpenAdFactory implements Factory<FullScreenAds> {
  @Override
  public FullScreenAds get() {
    return new FullScreenAds(new AdFullscreenManager(XorConstants.openAdId, AdType.OPEN));
  }

  public static final class InstanceHolder {
  }
}
