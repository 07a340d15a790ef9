/*
 * Runs as a foreground service with a tool notification under id 2573, and every five seconds
 * rebuilds and reposts that notification from a background coroutine. onCreate and every
 * onStartCommand call startForegroundSafely, which only logs any failure. A refreshing flag
 * guarded by the service's monitor keeps the refresh loop from starting twice. The lazily created
 * scope is cancelled in onDestroy, which is the only thing that ends the loop.
 */
package com.garroria.toolbox.cleaner.service

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.ServiceCompat
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.helper.NotificationHelper
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.NotificationUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@AndroidEntryPoint
class TopService : Hilt_TopService() {

    @Inject
    lateinit var eventHelper: EventHelper

    @Inject
    lateinit var notificationHelper: NotificationHelper

    /**
     * Read and written only under synchronized(this); once set it is never cleared for this
     * instance.
     */
    var refreshing: Boolean = false
    /**
     * Lazy, so onDestroy can check isInitialized and cancel only a scope that exists;
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    val scope = lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }

    companion object {}

    override fun onBind(intent: Intent?): IBinder? = null

    private fun markRefreshing() {
        synchronized(this) {
            if (!refreshing) {
                refreshing = true
            }
        }
    }

    // 封装启动前台服务的通用方法
    private fun startForegroundSafely() {
        // Errors from building or starting the foreground notification are logged and not
        // rethrown, so onCreate and onStartCommand carry on.
        runCatching {
            val notification = notificationHelper.buildToolNotification()
            // From API 34 the foreground type is passed explicitly, using the types declared in
            // the manifest for this service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(
                    this,
                    2573,
                    notification,
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST
                )
            } else {
                startForeground(2573, notification)
            }
        }.onFailure {
            LogUtil.logError(it.stackTraceToString())
        }
    }

    override fun onCreate() {
        super.onCreate()

        startForegroundSafely()
        eventHelper.logEvent(XorConstants.topServiceCreateEvent)

        scope.value.launch {
            // Returns early when a loop has already been marked as running for this service.
            if (synchronized(this@TopService, { refreshing })) return@launch

            markRefreshing()
            LogUtil.logDebug(Log.DEBUG, "refresh", "")

            // Never exits on its own; cancelling the scope ends it at the next delay, which is
            // cancellable.
            while (true) {
                delay(5.0.toDuration(DurationUnit.SECONDS))

                // Using the same id 2573 replaces the foreground notification rather than adding a
                // second one.
                NotificationUtil.showNotification(
                    this@TopService,
                    2573,
                    notificationHelper.buildToolNotification()
                )
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundSafely()
        // Re-entering the foreground on each start keeps the service foreground even when started
        // again; the restart mode is Service's default.
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        // Cancelled before super.onDestroy so the loop stops posting once the service is going
        // away.
        if (scope.isInitialized()) scope.value.cancel()
        super.onDestroy()
    }
}
