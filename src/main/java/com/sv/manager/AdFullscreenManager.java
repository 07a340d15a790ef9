package com.sv.manager;

import com.garroria.toolbox.cleaner.R;
import com.sv.base.BaseAd;
import com.sv.base.BaseFullScreen;
import com.sv.common.AdType;
import com.sv.core.AdAdapterFactory;
import com.sv.core.AdConfig;
import com.sv.entity.AdConfigResponse;
import com.sv.manager.container.BaseAdContainer;
import com.sv.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Full-screen ad manager for one placement and ad type. Like AdNativeManager, it keeps one container
 * per unit id in the shared containerMap and creates each adapter by reflection, with the app's
 * loading layout for the dialog shown before a delayed show.
 */
public class AdFullscreenManager extends BaseAdManager<BaseAdContainer<BaseFullScreen>> {
    public static final int defaultIndex = 0;
    public final AdType adType;
    /**
     * Placement and time of the last show request, used to drop repeats.
     */
    public String lastPlacement;
    public long lastRequestTime;

    public AdFullscreenManager(String placementId, AdType adType) {
        super(placementId);
        this.adType = adType;
    }

    /**
     * Loads every unit of this placement that holds no fresh ad. The callback hears true on the first
     * fill, or false once every unit has failed; it may be null.
     */
    public final void loadFullscreen(final FullScreenManagerLoadCallBack callBack) {
        final AdConfigResponse.UnitsDTO unitsDTO = AdConfig.getUnits(this.placementId);
        if (unitsDTO == null || unitsDTO.getParams().isEmpty()) {
            if (callBack != null) callBack.onLoaded(false);
            return;
        }
        final AtomicBoolean loaded = new AtomicBoolean(false);
        final AtomicInteger failCount = new AtomicInteger();
        final int total = unitsDTO.getParams().size();
        for (AdConfigResponse.UnitsDTO.ParamsDTO paramsDTO : unitsDTO.getParams()) {
            String unitId = paramsDTO.getUnitId();
            BaseAdContainer baseAdContainer = containerMap.get(unitId);
            if (baseAdContainer == null) {
                baseAdContainer = new BaseAdContainer();
                String className = AdAdapterFactory.getAdapterClassName(adType.typeId, Integer.parseInt(paramsDTO.getPlatform()));
                try {
                    Object ad = Class.forName(className).getConstructor(String.class, int.class, int.class, boolean.class)
                            .newInstance(unitId, R.layout.layout_ads_loading, adType.typeId, false);
                    baseAdContainer.ad = ad instanceof BaseFullScreen ? (BaseFullScreen) ad : null;
                } catch (ClassNotFoundException e) {
                    LogUtils.logError("lack of " + className);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                containerMap.put(unitId, baseAdContainer);
            }
            applyUnitParams(baseAdContainer, paramsDTO);
            BaseAd baseAd = baseAdContainer.ad;
            if (!(baseAd instanceof BaseFullScreen)) {
                if (failCount.incrementAndGet() == total && callBack != null) callBack.onLoaded(false);
            } else if (!baseAd.isReady() || baseAd.isExpired()) {
                baseAd.setAuid(this.placementId);
                ((BaseFullScreen) baseAd).load(success -> {
                    if (success) {
                        if (!loaded.getAndSet(true) && callBack != null) callBack.onLoaded(true);
                    } else if (failCount.incrementAndGet() == total && callBack != null) {
                        callBack.onLoaded(false);
                    }
                });
            } else if (!loaded.getAndSet(true) && callBack != null) {
                callBack.onLoaded(true);
            }
        }
    }

    public interface FullScreenManagerLoadCallBack {
        void onLoaded(boolean loaded);
    }

    public interface FullScreenManagerShowCallBack {
        void onShowResult(boolean shown);
    }
}
