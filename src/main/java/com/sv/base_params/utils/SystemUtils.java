/*
 * Looks for an executable by name in the directories of the PATH environment variable.
 */
package com.sv.base_params.utils;

import java.io.File;

public class SystemUtils {
    public static boolean hasBinary(String name) {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(":")) {
            if (new File(dir, name).exists()) {
                return true;
            }
        }
        return false;
    }
}
