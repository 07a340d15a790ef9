/*
 * Follows the activities to keep the current screen and session: a resume updates them (and may
 * start a session), a pause logs the screen view and, with nothing left in front, ends the session
 * a minute later; a stop writes the queued events to disk.
 */
package com.sv.event.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.crashreport.TaskRunner
import app.dispatch.ScreenViewTask
import app.tasks.TaskRunnable
import com.sv.event.core.AppEventQueue
import com.sv.event.model.ScreenInfo
import com.sv.event.model.SessionInfo
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger

object ActivityLifecycleTracker {
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    val foregroundActivityCount = AtomicInteger(0)
    val lock = Any()
    var pendingTask: ScheduledFuture<*>? = null
    @Volatile
    var currentSession: SessionInfo? = null
    @Volatile
    var currentScreen: ScreenInfo? = null

    fun startTracking(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                scheduler.execute(TaskRunner(17))
            }

            override fun onActivityResumed(activity: Activity) {
                foregroundActivityCount.incrementAndGet()
                synchronized(lock) {
                    pendingTask?.cancel(false)
                    pendingTask = null
                }
                scheduler.execute(TaskRunnable(activity, 27))
            }

            override fun onActivityPaused(activity: Activity) {
                foregroundActivityCount.decrementAndGet()
                scheduler.execute(ScreenViewTask(System.currentTimeMillis(), 1))
            }

            override fun onActivityStopped(activity: Activity) {
                AppEventQueue.singleThreadExecutor.execute(TaskRunner(15))
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
