/*
 * Shows a banner for one placement by looking up its configured units and loading each of them at
 * once. A unit's adapter is built once and kept in bannerContainers, so later calls reuse it. The
 * shared shown flag lets only the first banner that reports ready go into the container. The
 * finish runnable, shared by every unit, hides the container and calls the listener once every
 * unit has been counted.
 */
package com.sv.manager;

import android.view.View;
import android.widget.FrameLayout;

import com.sv.base.BaseBanner;
import com.sv.common.AdType;
import com.sv.core.AdAdapterFactory;
import com.sv.core.AdConfig;
import com.sv.entity.AdConfigResponse;
import com.sv.manager.container.BaseAdContainer;
import com.sv.utils.LogUtils;

import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Banner manager for one placement: loads each configured banner unit and shows the first one that
 * fills in the given container. Banner adapters are created by reflection with (unitId, false).
 */
public class AdBannerManager extends BaseAdManager<BaseAdContainer<BaseBanner>> {
    /**
     * Keyed by unit id. A container is stored even when its adapter could not be built, so a
     * failed class lookup is not tried again on later calls.
     */
    public ConcurrentHashMap<String, BaseAdContainer> bannerContainers = new ConcurrentHashMap<>();
    public boolean loading;
    public Timer refreshTimer;

    public AdBannerManager(String placementId) {
        super(placementId);
    }

    /**
     * The listener may be null. With no units or no params, the container is hidden and the
     * listener hears onFinished at once.
     */
    public final void showBanner(FrameLayout container, String placement, BaseBanner.BannerShowListener listener) {
        AdConfigResponse.UnitsDTO unitsDTO = AdConfig.getUnits(this.placementId);
        if (unitsDTO == null || unitsDTO.getParams().isEmpty()) {
            container.setVisibility(View.GONE);
            if (listener != null) listener.onFinished();
            return;
        }
        // getAndSet keeps a second ready banner from also calling show on the same container.
        final AtomicBoolean shown = new AtomicBoolean(false);
        // Counts units that finished loading or have no adapter. The last one ends the show: the
        // listener hears once, and a container left with no banner is hidden as with no units.
        final AtomicInteger finished = new AtomicInteger();
        final Runnable finish = () -> {
            if (finished.incrementAndGet() != unitsDTO.getParams().size()) return;
            if (!shown.get()) container.setVisibility(View.GONE);
            if (listener != null) listener.onFinished();
        };
        for (AdConfigResponse.UnitsDTO.ParamsDTO paramsDTO : unitsDTO.getParams()) {
            String unitId = paramsDTO.getUnitId();
            BaseAdContainer baseAdContainer = bannerContainers.get(unitId);
            if (baseAdContainer == null) {
                baseAdContainer = new BaseAdContainer();
                // parseInt is outside the try, so a non-numeric platform throws out of showBanner
                // before this unit is stored.
                String className = AdAdapterFactory.getAdapterClassName(AdType.BANNER.typeId, Integer.parseInt(paramsDTO.getPlatform()));
                try {
                    Object ad = Class.forName(className).getConstructor(String.class, boolean.class).newInstance(unitId, false);
                    // An instance that is not a BaseBanner leaves ad null, and the unit then
                    // counts as finished with no load.
                    baseAdContainer.ad = ad instanceof BaseBanner ? (BaseBanner) ad : null;
                } catch (ClassNotFoundException e) {
                    LogUtils.logError("lack of " + className);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bannerContainers.put(unitId, baseAdContainer);
            }
            // Runs on every call, for new and reused containers alike.
            applyUnitParams(baseAdContainer, paramsDTO);
            if (!(baseAdContainer.ad instanceof BaseBanner)) {
                finish.run();
                continue;
            }
            final BaseBanner banner = (BaseBanner) baseAdContainer.ad;
            banner.setAuid(this.placementId);
            // For example, with three units where one has no adapter, that unit counts 1 at once.
            // The two load callbacks bring the count to 3, and if neither banner was ready the
            // container is hidden.
            banner.load(placement, true, () -> {
                if (banner.isReady() && !shown.getAndSet(true)) {
                    banner.show(container);
                }
                finish.run();
            });
        }
    }
}
