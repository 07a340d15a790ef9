/*
 * Collects analytics events and sends them in batches. addEvent wraps each event in a TaskRunnable
 * and queues it on a single-thread scheduled executor. flush merges events saved on disk into the
 * pending collection and swaps in a fresh collection. It then either parks the batch back on disk
 * or dispatches it through the HTTP executor. A failed send comes back through
 * AppEventSendCallback into AppEventStore, so the next flush reloads those events.
 */
package com.sv.event.core

import app.dispatch.DispatchTask
import app.tasks.TaskRunnable

import com.sv.base_params.utils.ConfigHelper
import com.sv.event.model.AppEvent
import com.sv.event.model.AppEventCollection
import com.sv.event.model.FlushReason
import com.sv.event.net.HttpRequestHelper
import com.sv.utils.LogUtils
import com.sv.utils.SpUtils

import java.util.Locale
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

/**
 * 事件传递类
 */
object AppEventQueue {
    /**
     * Volatile because flush replaces this reference; flush locks on the current instance only
     * while merging disk events into it.
     */
    @Volatile
    var appEventCollection: AppEventCollection = AppEventCollection()
    /**
     * A single thread, so runnables queued by addEvent run one at a time in submission order.
     */
    val singleThreadExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private val action: Action = object : Action {

    }
    var scheduledFuture: ScheduledFuture<*>? = null
    var currentSessionId: UUID? = null


    /**
     * 添加事件
     */
    fun addEvent(appEvent: AppEvent) {
        LogUtils.logDebug("add appEvent:$appEvent")

        val runnable = TaskRunnable(appEvent, 25)
        singleThreadExecutor.execute(runnable)
    }

    fun flush(reason: FlushReason) {
        val events = AppEventStore.loadFromDisk()
        synchronized(appEventCollection) {
            appEventCollection.events.addAll(events)
        }

        val eventsToSend = appEventCollection.events

        val flushResults = Locale.ENGLISH
        LogUtils.logDebug("Flushing ${eventsToSend.size} events due to $reason.")

        // After this swap, the old collection is no longer reachable through appEventCollection;
        // eventsToSend is the only handle left on this batch.
        appEventCollection = AppEventCollection()

        //安装时间
        var installTime = SpUtils.getPrefs().getLong("install_time", 0)
        if (installTime == 0L) {
            SpUtils.putLong("install_time", System.currentTimeMillis())
            installTime = System.currentTimeMillis()
        }

        //小于5秒直接放入失败存储
        if (System.currentTimeMillis() - installTime < 5000) {
            AppEventStore.addFailedEvents("", eventsToSend)
            LogUtils.logDebug("install time limit ")
            return
        }


        val asyncParams = EventHelper.initParams

        val completionHandler = action
        // The callback receives the whole unfiltered batch, so a failure writes all of
        // eventsToSend back to disk.
        val callback = AppEventSendCallback(eventsToSend)

        if (eventsToSend.isNotEmpty()) {
            // The config flag defaults to true, so every event is sent unless the config sets it
            // to false.
            if (!ConfigHelper.getJsonConfig("pref_default")
                    .optBoolean("is_upload_all_event", true)
            ) {

                // Only events with cat 1 go into this list, which is what the session events in
                // AutomaticAnalyticsLogger use.
                val eventsToSendNew: MutableList<AppEvent> = ArrayList()
                for (value in eventsToSend) {
                    if (value.cat == 1) {
                        eventsToSendNew.add(value)
                    }
                }
                if (eventsToSendNew.isNotEmpty()) {
                    val task = DispatchTask(7, callback, eventsToSendNew)
                    HttpRequestHelper.executor.execute(task)
                }
            } else {
                val task = DispatchTask(7, callback, eventsToSend)
                HttpRequestHelper.executor.execute(task)
            }
        }
    }
}
