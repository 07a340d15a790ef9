/*
 * Parses a decimal int, turning null, empty or unparsable text into 0.
 */
package com.sv.utils;

public class ConvertUtils {
    public static int parseIntSafe(String string) {
        // Example: "42" gives 42, while "4 2", "3000000000" and null all give 0.
        if (string == null || string.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(string);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
