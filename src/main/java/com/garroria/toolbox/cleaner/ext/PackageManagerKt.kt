/*
 * Lists every installed package with no extra flags. It uses the PackageInfoFlags overload on
 * Android 13 (TIRAMISU) and later, and the deprecated int overload on earlier versions.
 */
package com.garroria.toolbox.cleaner.ext

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

fun PackageManager.getAllInstalledPackages(): List<PackageInfo> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getInstalledPackages(PackageManager.PackageInfoFlags.of(0))
    } else {
        @Suppress("DEPRECATION")
        getInstalledPackages(0)
    }
}
