/*
 * Parameters of one SDK log event. Every Builder field that was set becomes a Bundle entry under
 * its own name.
 */
package com.sv.entity;

import android.os.Bundle;

import java.lang.reflect.Field;

public class AdLogParams {
    /**
     * Held as given; toParams reads its fields each time it is called.
     */
    public final Builder builder;

    public AdLogParams(Builder builder) {
        this.builder = builder;
    }

    public Bundle toParams() {
        Bundle bundle = new Bundle();
        // getFields returns only public fields, which covers all of Builder's fields. The Bundle
        // keys are the field names exactly as written, and their order is not fixed.
        for (Field field : Builder.class.getFields()) {
            Object value;
            try {
                // With every field public, this is not expected to throw; a field that did would
                // be skipped without losing the rest of the Bundle.
                value = field.get(builder);
            } catch (IllegalAccessException e) {
                continue;
            }
            // Null values match no instanceof branch, so unset fields are left out rather than
            // stored as null. For example, setting only placement = "home" and revenue = 0.5 gives
            // a Bundle with two keys.
            if (value instanceof String) {
                bundle.putString(field.getName(), (String) value);
            } else if (value instanceof Integer) {
                bundle.putInt(field.getName(), (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(field.getName(), (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(field.getName(), (Double) value);
            }
        }
        return bundle;
    }

    /**
     * Every field is a boxed or reference type, so null can mean "not set". A field added with a
     * type that has no branch in toParams gets no Bundle entry.
     */
    public static class Builder {
        public String adUnitId;
        public String adUnit;
        public String unitId;
        public String subAdUnit;
        public String placement;
        public String tag;
        public String scene;
        public String frequency;
        public Integer adType;
        public Integer adTypeId;
        public Integer adValue;
        public Integer adBusinessType;
        public String adTypeName;
        public String adFormat;
        public String format;
        public String adCategory;
        public String platfromType;
        public String platform;
        public String platName;
        public String mediation;
        public String adNetwork;
        public String adSource;
        public String network;
        public String networkName;
        public String networkPlacement;
        public Double revenue;
        public Double value;
        public Double revenueValue;
        public Double valueUsd;
        public Double presetRevenue;
        public Double fillRevenue;
        public Double price;
        public String currency;
        public Integer errorCode;
        public String errorMessage;
        public String errorinfo;
        public Long loadDuration;
        public Long loadSeconds;
        public Long fillTime;
        public Long speedtime;
        public Long duration;
        public Long adNetworkDuration;

        /**
         * Passes this Builder itself rather than a copy, so later changes to it show up in
         * toParams.
         */
        public AdLogParams build() {
            return new AdLogParams(this);
        }
    }
}
