/*
 * The ad config stored under "pref_ad_config": one UnitsDTO per placement id.
 */
package com.sv.entity;

import java.util.ArrayList;
import java.util.List;

public class AdConfigResponse {

    /**
     * Gson fills this from one placement's JSON entry in AdConfig.getUnits.
     */
    public static class UnitsDTO {
        public int strategy;
        /**
         * It starts as an empty list, so when the key is absent, ThirdAdSdk's loop over getParams
         * runs zero times instead of throwing.
         */
        public List<ParamsDTO> params = new ArrayList<>();

        public List<ParamsDTO> getParams() {
            return params;
        }

        public int getStrategy() {
            return strategy;
        }

        public static class ParamsDTO {
            public String unitId;
            /**
             * Numeric values are kept as strings; AdAdapterFactory takes type and platform as
             * ints, so callers parse them first.
             */
            public String adType;
            /**
             * ThirdAdSdk parses this with parseIntSafe, skips 0, and uses the id to find the
             * adapter package through PlatUtils, for example 1 for the AdMob adapters.
             */
            public String platform;
            public String weight;
            public String priority;
            public String price;
            public String value;

            public String getUnitId() {
                return unitId;
            }

            public String getAdType() {
                return adType;
            }

            public String getPlatform() {
                return platform;
            }

            public String getWeight() {
                return weight;
            }

            public String getPriority() {
                return priority;
            }

            public String getPrice() {
                return price;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
