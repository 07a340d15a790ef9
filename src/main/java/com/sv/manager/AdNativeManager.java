/*
 * Loads and shows native ads for one placement. loadNative gets or builds one adapter container
 * per configured unit in the shared map, refreshes its parameters and reloads units that are not
 * ready or have expired; every per-unit outcome feeds one success or failure report to the
 * listener. showNative reloads first, then picks a winner and runner-up by the placement's
 * strategy, logs the winner and shows it.
 */
package com.sv.manager;

import android.widget.FrameLayout;

import R.TaggedCallback;

import com.sv.base.BaseAd;
import com.sv.base.BaseNative;
import com.sv.base.plat.BaseBigoAd;
import com.sv.common.AdType;
import com.sv.core.AdAdapterFactory;
import com.sv.core.AdConfig;
import com.sv.core.Config;
import com.sv.entity.AdConfigResponse;
import com.sv.entity.AdLogParams;
import com.sv.manager.container.BaseAdContainer;
import com.sv.utils.AdSdkEventUtils;
import com.sv.utils.LogUtils;
import com.sv.utils.PlatUtils;
import com.sv.utils.SpUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdNativeManager extends BaseAdManager<BaseAdContainer<BaseNative>> {
    public static final int defaultIndex = 0;
    /**
     * NativeLoadCallback reads this when a result arrives, so the newest loadNative call receives
     * results of loads still in flight; showNative passes null, leaving no one to notify.
     */
    public WeakReference<BaseNative.NativeLoadListener> listenerRef;

    public AdNativeManager(String placementId) {
        super(placementId);
    }

    /**
     * Loads every unit configured for this placement. The listener is held only weakly, so a
     * listener with no other reference may never be called. A unit that is ready and not expired
     * counts as loaded.
     */
    public final void loadNative(final BaseNative.NativeLoadListener nativeLoadListener) {
        this.listenerRef = new WeakReference<>(nativeLoadListener);
        // Shared with every callback of this pass and set once success is reported, so later
        // successes in the same pass stay silent.
        final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // Counts failed units, both adapters not built here and loads later reporting false; e.g.
        // three units with one missing adapter and two failed loads reach 3 and report false.
        final AtomicInteger atomicInteger = new AtomicInteger();
        final AdConfigResponse.UnitsDTO unitsDTO = AdConfig.getUnits(this.placementId);
        if (unitsDTO != null) {
            for (final AdConfigResponse.UnitsDTO.ParamsDTO paramsDTO : unitsDTO.getParams()) {
                String unitId = paramsDTO.getUnitId();
                // The map is static and keyed by unit id alone, so placements listing the same
                // unit id share one container and adapter.
                ConcurrentHashMap<String, BaseAdContainer> containers = containerMap;
                BaseAdContainer baseAdContainer;
                if (containers.containsKey(unitId)) {
                    baseAdContainer = containers.get(unitId);
                } else {
                    // First sight of this unit id: the container is stored even when the adapter
                    // cannot be built, leaving ad null for good.
                    baseAdContainer = new BaseAdContainer();
                    String adUnitId = paramsDTO.getUnitId();
                    // adType and platform must be numeric text; these parses sit outside the try,
                    // so a NumberFormatException leaves the method and stops the loop.
                    int adType = Integer.parseInt(paramsDTO.getAdType());
                    String className = AdAdapterFactory.getAdapterClassName(adType, Integer.parseInt(paramsDTO.getPlatform()));
                    BaseNative baseNative;
                    // The adapter class for this platform may not be bundled
                    try {
                        Class<?> cls = Class.forName(className);
                        // Adapters need a public constructor taking the unit id and the ad type.
                        Object newInstance = cls.getConstructor(String.class, int.class).newInstance(adUnitId, adType);
                        if (newInstance instanceof BaseNative) {
                            baseNative = (BaseNative) newInstance;
                        } else {
                            baseNative = null;
                        }
                    } catch (ClassNotFoundException e) {
                        LogUtils.logError("lack of " + className);
                        baseNative = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        baseNative = null;
                    }
                    baseAdContainer.ad = baseNative;
                    containers.put(unitId, baseAdContainer);
                }
                // Runs for new and reused containers alike, so config changes apply on every load.
                applyUnitParams(baseAdContainer, paramsDTO);
                BaseAd baseAd = baseAdContainer.ad;
                // A missing adapter counts as a failure; a ready, unexpired ad counts as success
                // at once; anything else is reloaded with a shared callback.
                if (baseAd == null) {
                    atomicInteger.getAndIncrement();
                    if (atomicInteger.get() == unitsDTO.getParams().size() && this.listenerRef != null && this.listenerRef.get() != null) {
                        this.listenerRef.get().onLoaded(false);
                    }
                } else if (!((BaseNative) baseAd).isReady() || (((BaseNative) baseAdContainer.ad).isReady() && ((BaseNative) baseAdContainer.ad).isExpired())) {
                    ((BaseNative) baseAdContainer.ad).setAuid(this.placementId);
                    ((BaseNative) baseAdContainer.ad).load(new NativeLoadCallback(this, atomicBoolean, atomicInteger, unitsDTO));
                } else if (!atomicBoolean.getAndSet(true) && this.listenerRef != null && this.listenerRef.get() != null) {
                    this.listenerRef.get().onLoaded(true);
                }
            }
            return;
        } else if (this.listenerRef != null && this.listenerRef.get() != null) {
            // No unit config for this placement, so the listener hears false at once.
            this.listenerRef.get().onLoaded(false);
        }
    }

    /**
     * When ads are off for tag or isSub, or a stored preference flag is set, the callback gets
     * true and the frame is hidden instead of showing anything.
     */
    public final void showNative(Map map, String tag, Boolean isSub, FrameLayout frameLayout, TaggedCallback taggedCallback) {
        if (Config.isAdEnabled(tag, isSub) && !SpUtils.getPrefs().getBoolean("xss", false)) {
            AdLogParams.Builder builder = new AdLogParams.Builder();
            builder.tag = tag;
            builder.adFormat = "Native";
            builder.adType = 2;
            AdSdkEventUtils.logEvent(builder.build().toParams(), "adRequest");
            AdConfigResponse.UnitsDTO unitsDTO = AdConfig.getUnits(this.placementId);
            // Reloads with no listener; selection runs at once on what is ready now, so loads
            // started here only help a later show.
            loadNative(null);
            if (unitsDTO != null) {
                final ArrayList arrayList = new ArrayList();
                for (AdConfigResponse.UnitsDTO.ParamsDTO paramsDTO : unitsDTO.getParams()) {
                    BaseAdContainer<BaseNative> baseAdContainer = containerMap.get(paramsDTO.getUnitId());
                    // Only containers holding a BaseNative adapter compete.
                    if (baseAdContainer != null && (baseAdContainer.ad instanceof BaseNative)) {
                        arrayList.add(baseAdContainer);
                    }
                }
                // Strategy must be numeric text; a value other than 1, 2 or 3 selects nothing and
                // ends in a false show result.
                Integer strategy = Integer.valueOf(unitsDTO.getStrategy());
                BaseAdContainer winner = selectContainer(strategy, arrayList, null);
                // Excluding the winner yields the runner-up used for the win and loss notices.
                BaseAdContainer runnerUp = selectContainer(strategy, arrayList, winner);
                if (winner != null && winner.ad != null) {
                    // Win and loss notices are sent only when the winner's revenue is below 100
                    // and a second usable ad exists. The getAdjustedRevenue and getAdSource results are
                    // discarded.
                    if (((BaseNative) winner.ad).getRevenue() < 100.0d && runnerUp != null && runnerUp.ad != null) {
                        BaseAd baseAd = winner.ad;
                        if (baseAd instanceof BaseBigoAd) {
                            BaseBigoAd baseBigoAd = (BaseBigoAd) baseAd;
                            runnerUp.getAdjustedRevenue();
                            ((BaseNative) runnerUp.ad).getAdSource();
                            baseBigoAd.notifyWin();
                        }
                        BaseAd baseAd2 = runnerUp.ad;
                        if (baseAd2 instanceof BaseBigoAd) {
                            BaseBigoAd baseBigoAd2 = (BaseBigoAd) baseAd2;
                            winner.getAdjustedRevenue();
                            ((BaseNative) winner.ad).getAdSource();
                            baseBigoAd2.notifyLoss();
                        }
                    }
                    AdType type = AdType.fromValue(winner.adType);
                    AdLogParams.Builder builder4 = new AdLogParams.Builder();
                    builder4.unitId = winner.unitId;
                    builder4.adType = type.typeId;
                    builder4.adFormat = type.typeName;
                    builder4.platName = PlatUtils.getPlatformName(winner.platform);
                    builder4.tag = tag;
                    builder4.price = winner.getAdjustedRevenue();
                    AdSdkEventUtils.logEvent(builder4.build().toParams(), "bidWin");
                    ((BaseNative) winner.ad).setAuid(this.placementId);
                    ((BaseNative) winner.ad).show(map, tag, isSub, frameLayout, taggedCallback);
                    return;
                }
                taggedCallback.onShowResult(false);
                return;
            }
            taggedCallback.onShowResult(false);
            return;
        }
        taggedCallback.onShowResult(true);
        // 8 is View.GONE, so the empty slot takes no layout space.
        frameLayout.setVisibility(8);
        LogUtils.logDebug("Native Ad :" + tag + "close by Tag or isSub");
    }
}
