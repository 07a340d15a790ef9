/*
 * Maps a numeric platform id to a display name and to an adapter package path; both switches cover
 * the same ids.
 */
package com.sv.utils;

public class PlatUtils {

    public static String getPlatformName(final int j) {
        // Ids 1 and 5 both give "AdMob"; 7, 0 and any other unlisted id give "OTHER".
        switch (j) {
            case 1:
            case 5:
                return "AdMob";
            case 2:
                return "Max";
            case 3:
                return "Bigo";
            case 4:
                return "Meta";
            case 6:
                return "Mintegral";
            case 8:
                return "Pangle";
            default:
                return "OTHER";
        }
    }

    public static String getAdapterPath(final int j) {
        // Joins the adapters package with a short name per network, for example id 6 with "mtg".
        // Any unlisted id returns an empty string instead of a path.
        switch (j) {
            case 1:
            case 5:
                return PathUtils.join("com.sv.mediation.adapters", "admob");
            case 2:
                return PathUtils.join("com.sv.mediation.adapters", "max");
            case 3:
                return PathUtils.join("com.sv.mediation.adapters", "bigo");
            case 4:
                return PathUtils.join("com.sv.mediation.adapters", "meta");
            case 6:
                return PathUtils.join("com.sv.mediation.adapters", "mtg");
            case 8:
                return PathUtils.join("com.sv.mediation.adapters", "pangle");
            default:
                return "";
        }
    }

}
