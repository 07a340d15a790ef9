/*
 * Ad formats with the numeric id used in the ad config ("adType") and their log name.
 */
package com.sv.common;

public enum AdType {
    BANNER(1, "Banner"),
    NATIVE(2, "Native"),
    INTERSTITIAL(3, "Interstitial"),
    OPEN(4, "Open"),
    REWARD_VIDEO(5, "Reward"),
    REWARDED_INTERSTITIAL(6, "RewardInter");

    public final int typeId;
    public final String typeName;

    AdType(int typeId, String typeName) {
        this.typeId = typeId;
        this.typeName = typeName;
    }

    /**
     * An unknown id gives null.
     */
    public static AdType fromValue(int typeId) {
        for (AdType type : values()) {
            if (type.typeId == typeId) {
                return type;
            }
        }
        return null;
    }
}
