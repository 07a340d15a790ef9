/*
 * Joins package path parts with dots, e.g. "com.sv.mediation.adapters" and "max".
 */
package com.sv.utils;

public class PathUtils {
    public static String join(String... parts) {
        return String.join(".", parts);
    }
}
