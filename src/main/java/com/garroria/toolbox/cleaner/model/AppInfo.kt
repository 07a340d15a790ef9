/*
 * Builds an AppInfo from a PackageInfo, filling label, icon, install time and storage size. Label
 * and icon fall back to an empty string and null when loading fails. A size passed in is used as
 * is; otherwise it is measured with StorageStatsManager from Oreo on, or through a reflected
 * PackageManager method with a callback on older releases. Failures in these lookups are logged
 * and replaced by a file-based or all-zero AppSize rather than thrown.
 */
package com.garroria.toolbox.cleaner.model

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.IPackageStatsObserver
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.PackageStats
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.storage.StorageManager
import androidx.core.content.ContextCompat
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.totalSize
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.SdkVersionVerifyUtil
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * One installed package as listed, with size holding its cache, code and data byte counts.
 */
data class AppInfo(
    val packageName: String,
    val label: String,
    val icon: Drawable?,
    val installTime: Long,
    val size: AppSize
) {

    companion object {
        @Suppress("DEPRECATION", "BlockingMethodInNonBlockingContext")
        suspend fun PackageInfo.toAppInfo(
            context: Context,
            size: AppSize?
        ) = AppInfo(
            packageName = packageName, label = runCatching {
                applicationInfo!!.loadLabel(context.packageManager)!!.toString()
            }.getOrElse {
                LogUtil.logError(it.stackTraceToString())
                ""
            }, icon = runCatching {
                applicationInfo!!.loadIcon(context.packageManager)!!
            }.getOrElse {
                LogUtil.logError(it.stackTraceToString())
                null
            }, installTime = firstInstallTime, size = size ?: if (SdkVersionVerifyUtil.isOreoOrLater()) {
                runCatching {
                    val stats = ContextCompat.getSystemService(context, StorageStatsManager::class.java)!!
                        .queryStatsForPackage(
                            StorageManager.UUID_DEFAULT, this.packageName, Process.myUserHandle()
                        )

                    AppSize(
                        stats.cacheBytes + if (SdkVersionVerifyUtil.isAndroid12OrLater()) {
                            stats.externalCacheBytes
                        } else {
                            0L
                        }, stats.appBytes, stats.dataBytes
                    )
                }.getOrElse {
                    LogUtil.logError(it.stackTraceToString())
                    // The fallback walks the APK path and data directory on disk with cache left
                    // at 0; with no applicationInfo every field is 0.
                    applicationInfo?.run {
                        AppSize(
                            0, File(sourceDir).totalSize(), File(dataDir).totalSize()
                        )
                    } ?: AppSize()
                }
            } else {
                runCatching {
                    // Older releases only report package sizes through a hidden PackageManager method
                    suspendCancellableCoroutine<AppSize> { continuation ->
                        PackageManager::class.java.getDeclaredMethod(
                            XorConstants.packageSizeMethodName,
                            String::class.java,
                            IPackageStatsObserver::class.java
                        ).invoke(
                            context.packageManager,
                            packageName,
                            object : IPackageStatsObserver.Stub() {
                                override fun onGetStatsCompleted(
                                    pStats: PackageStats?,
                                    succeeded: Boolean
                                ) {
                                    // Resumes once with the summed internal and external sizes, or
                                    // all zeros when the call reports failure or no stats; until
                                    // the observer runs, the coroutine stays suspended.
                                    continuation.resume(
                                        (pStats?.takeIf { succeeded }?.let {
                                            AppSize(
                                                it.cacheSize + it.externalCacheSize,
                                                it.codeSize + it.externalCodeSize,
                                                it.dataSize + it.externalDataSize)
                                        } ?: AppSize())
                                    )
                                }
                            })
                    }
                }.getOrElse {
                    // Covers a missing method or an exception thrown by invoke.
                    LogUtil.logError(it.stackTraceToString())
                    AppSize()
                }
            })
    }
}
