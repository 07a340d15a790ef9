/*
 * Names the adapter class for an ad type id and platform id, e.g. 2 and 1 give
 * com.sv.mediation.adapters.admob.Native.
 */
package com.sv.core;

import com.sv.common.AdType;
import com.sv.utils.PlatUtils;

public class AdAdapterFactory {
    public static String getAdapterClassName(int adType, int platform) {
        AdType type = AdType.fromValue(adType);
        return PlatUtils.getAdapterPath(platform) + "." + (type == null ? "" : type.typeName);
    }
}
