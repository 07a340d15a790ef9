/*
 * Keeps the container map shared by all ad managers, copies a unit's config into its container,
 * and picks one usable container under a strategy. A container counts as usable only when its ad
 * exists, is ready, has not expired and, for AdMob adapters, is not limited. Loading code fills
 * the map; selection reads it, sorts the caller's list for strategies 1 and 2, and for strategy 1
 * also rewrites revenues.
 */
package com.sv.manager;

import app.crashreport.TaskComparator;

import com.sv.base.BaseAd;
import com.sv.base.plat.BaseAdmobAd;
import com.sv.base.plat.BaseMetaAd;
import com.sv.core.AdConfig;
import com.sv.entity.AdConfigResponse;
import com.sv.manager.container.BaseAdContainer;
import com.sv.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public abstract class BaseAdManager<T extends BaseAdContainer> {
    /**
     * Static, so every manager of every placement sees the same containers; one unit id under two
     * placements maps to one entry.
     */
    public static final ConcurrentHashMap<String, BaseAdContainer> containerMap = new ConcurrentHashMap<>();
    public String placementId;

    public BaseAdManager(String placementId) {
        this.placementId = placementId;
    }

    public static boolean isAdUsable(BaseAd baseAd) {
        if (baseAd == null) {
            return false;
        }
        if ((baseAd instanceof BaseAdmobAd) && ((BaseAdmobAd) baseAd).isLimit()) {
            return false;
        }
        if (!baseAd.isReady() || baseAd.isExpired()) {
            return false;
        }
        return true;
    }

    /**
     * Weight and price fall back to 0 when absent, empty or not a number, e.g. weight "0.25" gives
     * 0.25 while "abc" prints the exception and gives 0; the integer fields go through
     * parseIntSafe.
     */
    public static void applyUnitParams(BaseAdContainer baseAdContainer, AdConfigResponse.UnitsDTO.ParamsDTO paramsDTO) {
        double weight = 0.0d;
        String weightText = paramsDTO.getWeight();
        if (weightText != null) {
            try {
                if (!weightText.isEmpty()) {
                    weight = Double.parseDouble(weightText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        baseAdContainer.weight = weight;
        baseAdContainer.priority = ConvertUtils.parseIntSafe(paramsDTO.getPriority());
        double price = 0.0d;
        String priceText = paramsDTO.getPrice();
        if (priceText != null) {
            try {
                if (!priceText.isEmpty()) {
                    price = Double.parseDouble(priceText);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        baseAdContainer.revenue = price;
        baseAdContainer.platform = ConvertUtils.parseIntSafe(paramsDTO.getPlatform());
        baseAdContainer.adType = ConvertUtils.parseIntSafe(paramsDTO.getAdType());
        baseAdContainer.unitId = paramsDTO.getUnitId();
    }

    /**
     * Returns the first usable container under mode that is not the third argument, or null when
     * none qualifies or mode is not 1, 2 or 3.
     */
    public final BaseAdContainer selectContainer(int mode, ArrayList arrayList, BaseAdContainer baseAdContainer) {
        Iterator it;
        BaseAdContainer baseAdContainer2 = null;
        int i = 0;
        if (mode != 1) {
            if (mode != 2) {
                if (mode == 3) {
                    // Weighted random pick
                    int nextInt = new Random().nextInt(10000);
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        BaseAdContainer baseAdContainer3 = (BaseAdContainer) it2.next();
                        i += (int) (baseAdContainer3.weight * 10000.0d);
                        if (i >= nextInt && isAdUsable(baseAdContainer3.ad) && baseAdContainer3 != baseAdContainer) {
                            return baseAdContainer3;
                        }
                    }
                    return null;
                }
                return null;
            } else {
                // Strategy 2 only sorts, with a different comparator setting and no revenue
                // refresh.
                Collections.sort(arrayList, new TaskComparator(this, 9));
                it = arrayList.iterator();
            }
        } else {
            // Strategy 1 refreshes each ready ad's revenue first: a non-zero reported value
            // replaces the configured price, while zero keeps the price and notifies a Meta
            // adapter.
            Iterator it3 = arrayList.iterator();
            while (it3.hasNext()) {
                BaseAdContainer baseAdContainer4 = (BaseAdContainer) it3.next();
                if (baseAdContainer4.ad.isReady()) {
                    double revenue = baseAdContainer4.ad.getRevenue();
                    if (revenue != 0.0d) {
                        baseAdContainer4.revenue = revenue;
                    }
                    if (revenue == 0.0d) {
                        BaseAd baseAd = baseAdContainer4.ad;
                        if (baseAd instanceof BaseMetaAd) {
                            BaseMetaAd baseMetaAd = (BaseMetaAd) baseAd;
                            baseAdContainer4.getAdjustedRevenue();
                            baseMetaAd.onZeroRevenue();
                        }
                    }
                    // If the adjusted figure is still zero for an AdMob adapter, its platform
                    // fallback revenue, or else its last revenue, is written to both the ad and
                    // the container.
                    if (baseAdContainer4.getAdjustedRevenue() == 0.0d) {
                        BaseAd baseAd2 = baseAdContainer4.ad;
                        if (baseAd2 instanceof BaseAdmobAd) {
                            BaseAdmobAd baseAdmobAd = (BaseAdmobAd) baseAd2;
                            double crackRevenue = baseAdmobAd.getCrackRevenue(baseAdContainer4.platform);
                            if (crackRevenue == 0.0d) {
                                crackRevenue = baseAdmobAd.getLastRevenue();
                            }
                            ((BaseAdmobAd) baseAdContainer4.ad).setRevenue(crackRevenue);
                            baseAdContainer4.revenue = crackRevenue;
                        }
                    }
                }
            }
            Collections.sort(arrayList, new TaskComparator(this, 8));
            it = arrayList.iterator();
        }
        while (it.hasNext()) {
            BaseAdContainer baseAdContainer5 = (BaseAdContainer) it.next();
            // Sorted order decides; unusable or excluded entries are passed over.
            if (isAdUsable(baseAdContainer5.ad) && baseAdContainer5 != baseAdContainer) {
                return baseAdContainer5;
            }
        }
        return baseAdContainer2;
    }

    /**
     * True when any unit configured for this placement holds a usable ad in the shared map; false
     * when none do or no config exists.
     */
    public final boolean hasReadyAd() {
        AdConfigResponse.UnitsDTO unitsDTO = AdConfig.getUnits(this.placementId);
        if (unitsDTO != null) {
            Iterator it = unitsDTO.getParams().iterator();
            while (it.hasNext()) {
                BaseAdContainer baseAdContainer = containerMap.get(((AdConfigResponse.UnitsDTO.ParamsDTO) it.next()).getUnitId());
                if (baseAdContainer != null && isAdUsable(baseAdContainer.ad)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
