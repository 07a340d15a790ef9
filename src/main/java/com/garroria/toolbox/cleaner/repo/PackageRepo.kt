/*
 * Builds three cold flows that each scan the installed packages and emit exactly one list of
 * AppInfo, wrapped with flowOnIo. Every scan drops this app's own package. The installed and
 * background lists also drop packages flagged as system or updated system apps. The cache list
 * keeps those, but needs usage-stats permission and a positive cache size read from
 * StorageStatsManager. Any error is logged and replaced by an empty list, so collectors still get
 * their one emission.
 */
package com.garroria.toolbox.cleaner.repo

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.storage.StorageManager
import com.garroria.toolbox.cleaner.ad.CallbackFunction
import com.garroria.toolbox.cleaner.ext.flowOnIo
import com.garroria.toolbox.cleaner.ext.getAllInstalledPackages
import com.garroria.toolbox.cleaner.helper.PermissionHelper
import com.garroria.toolbox.cleaner.model.AppInfo
import com.garroria.toolbox.cleaner.model.AppInfo.Companion.toAppInfo
import com.garroria.toolbox.cleaner.model.AppSize
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.throwNullError
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive

/**
 * Holds no mutable state, so each collection of any flow runs a fresh scan.
 */
@Singleton
class PackageRepo @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val permissionHelper: PermissionHelper
) {

    fun getInstalledApps(): Flow<List<AppInfo>> = flow {
        val result = try {
            (context.packageManager ?: throwNullError(null)).getAllInstalledPackages()
                .filter { packageInfo ->
                    val appInfo = packageInfo?.applicationInfo
                    // A package is kept only if it has application info, is not this app, and has
                    // neither system flag set.
                    appInfo != null &&
                            packageInfo?.packageName != context.packageName &&
                            (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                            (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0
                }
                .mapNotNull { info -> info?.let { it.toAppInfo(context, null) } }
        } catch (t: Throwable) {
            // A failure anywhere in listing or converting gives an empty list instead of failing
            // the flow.
            LogUtil.logError(t.stackTraceToString())
            emptyList()
        }

        emit(result)
    }.flowOnIo()

    fun getCacheApps(progressCallback: CallbackFunction): Flow<List<AppInfo>> = flow {
        // Nothing can be reported without the required permission
        if (!permissionHelper.hasUsageStatsPermission()) {
            // Without permission the flow emits one empty list and completes, so callers need no
            // separate permission branch.
            emit(emptyList())
            return@flow
        }

        val result = try {
            val appList = mutableListOf<AppInfo>()
            // Unlike the other two scans, system and updated system apps are not excluded here.
            val packageInfos = (context.packageManager ?: throwNullError(null)).getAllInstalledPackages().filter { packageInfo ->
                packageInfo?.applicationInfo != null && packageInfo?.packageName != context.packageName
            }
            
            packageInfos.forEach { packageInfo ->
                val cacheSize = try {
                    // The service is looked up inside the per-package try, so a missing service
                    // zeroes only that package instead of aborting the loop.
                    val storageStatsManager = context.getSystemService(StorageStatsManager::class.java) ?: throwNullError(null)
                    storageStatsManager.queryStatsForPackage(
                        StorageManager.UUID_DEFAULT,
                        packageInfo?.packageName ?: "",
                        android.os.Process.myUserHandle()
                    ).cacheBytes
                } catch (t: Throwable) {
                    // A package whose storage stats cannot be read counts as 0 and is skipped below.
                    LogUtil.logError(t.stackTraceToString())
                    0L
                }

                // For example, cacheBytes of 0 skips the package, while 4096 wraps it as
                // AppSize(4096), adds it and reports 4096.
                if (cacheSize > 0 && packageInfo != null) {
                    val size = AppSize(cacheSize)
                    packageInfo.toAppInfo(context, size)?.let { appInfo ->
                        appList.add(appInfo)
                        if (currentCoroutineContext().isActive) {
                            // Reports the bytes of this one app, not a running total, and only
                            // while the collecting coroutine is still active.
                            progressCallback(cacheSize)
                        }
                    }
                }
            }
            // Apps stay in the order that getAllInstalledPackages returned them.
            appList
        } catch (t: Throwable) {
            LogUtil.logError(t.stackTraceToString())
            emptyList()
        }

        emit(result)
    }.flowOnIo()

    fun getRunningBackgroundApps(): Flow<List<AppInfo>> = flow {
        val result = try {
            val packageInfos = (context.packageManager ?: throwNullError(null)).getAllInstalledPackages().filter { packageInfo ->
                val appInfo = packageInfo?.applicationInfo
                appInfo != null &&
                        packageInfo?.packageName != context.packageName &&
                        (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 &&
                        (appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0 &&
                        (appInfo.flags and ApplicationInfo.FLAG_STOPPED) == 0
            }
            
            packageInfos.mapNotNull { packageInfo ->
                packageInfo?.let { it.toAppInfo(context, null) }
            }
        } catch (t: Throwable) {
            LogUtil.logError(t.stackTraceToString())
            emptyList()
        }
        emit(result)
    }.flowOnIo()
}
