/*
 * Runs one of many jobs chosen by taskId, so a single Runnable type can be handed to executors for
 * SDK calls, event persistence, timer flushes, and session restore or teardown. Tasks 15 and 16
 * work on the shared AppEventQueue and AppEventStore. Tasks 17 and 18 read and clear the same
 * session_id, is_resume_from_background and last_session_info keys in SpUtils preferences, along
 * with ActivityLifecycleTracker.currentSession. Tasks 21 to 26 do the matching work on the
 * Facebook app-events classes. Most of them run only after CrashShieldHandler.b returns false for
 * the class involved, with any thrown error passed to CrashShieldHandler.a.
 */
package app.crashreport

import android.app.ActivityManager
import android.content.Context
import android.preference.PreferenceManager
import com.applovin.impl.yp
import com.facebook.FacebookSdk
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AnalyticsUserIDStore
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.iap.InAppPurchaseManager
import com.facebook.appevents.internal.SourceApplicationInfo
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.NativeProtocol
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver
import com.inmobi.media.R4
import com.inmobi.media.ga
import com.inmobi.media.h2
import com.inmobi.media.kc
import com.inmobi.media.m3
import com.inmobi.media.oc
import com.inmobi.media.sd
import com.inmobi.media.w2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.ironsource.tr
import com.sv.core.SdkHelper
import com.sv.event.core.AppEventQueue
import com.sv.event.core.AppEventStore
import com.sv.event.core.AutomaticAnalyticsLogger
import com.sv.event.model.AppEventCollection
import com.sv.event.model.FlushReason
import com.sv.event.model.ScreenInfo
import com.sv.event.model.SessionInfo
import com.sv.event.utils.ActivityLifecycleTracker
import com.sv.utils.SpUtils
import java.util.UUID

/**
 * taskId is fixed at construction and read on each run, so one instance repeats the same job every
 * time it runs.
 */
class TaskRunner(val taskId: Int) : Runnable {

    // Logs the current session once no activity is left and clears its stored state
    private fun endSession() {
        // A count of zero or less means no activity is in the foreground. Missing session or
        // screen data is replaced by fresh default objects, so logSessionEnd gets non-null values.
        if (ActivityLifecycleTracker.foregroundActivityCount.get() <= 0) {
            val info = ActivityLifecycleTracker.currentSession ?: SessionInfo()
            val screenInfo = ActivityLifecycleTracker.currentScreen ?: ScreenInfo()
            AutomaticAnalyticsLogger.logSessionEnd(info, screenInfo)
            // Each key is removed with its own edit and apply. Because apply updates the in-memory
            // preferences at once, a later task 17 reads an empty session_id and restores no
            // session.
            SpUtils.getPrefs().edit().remove("session_id").apply()
            SpUtils.getPrefs().edit().remove("is_resume_from_background").apply()
            SpUtils.getPrefs().edit().remove("last_session_info_start_time").apply()
            SpUtils.getPrefs().edit().remove("last_session_info_end_time").apply()
            ActivityLifecycleTracker.currentSession = null
        }
        // pendingTask is cleared under the tracker lock even when activities remain and the
        // session is kept.
        synchronized(ActivityLifecycleTracker.lock) {
            ActivityLifecycleTracker.pendingTask = null
        }
    }

    override fun run() {
        when(taskId) {
            0 -> {
                // Only Exception subclasses are dropped silently. Other Throwables, such as
                // Errors, reach CrashShieldHandler.a.
                if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                    try {
                        val am = FacebookSdk.a().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        ANRDetector.a(am)
                    } catch (e: Exception) {
                        // swallow
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(ANRDetector::class.java, t)
                    }
                }
            }
            1 -> {
                R4.c()
            }
            2 -> {
                ga.c()
            }
            3 -> {
                ga.a()
            }
            4 -> {
                h2.a()
            }
            5 -> {
                kc.b()
            }
            6 -> {
                m3.I()
            }
            7 -> {
                m3.M()
            }
            8 -> {
                m3.K()
            }
            9 -> {
                m3.O()
            }
            10 -> {
                oc.f()
            }
            11 -> {
                sd.b()
            }
            12 -> {
                w2.a()
            }
            13 -> {
                InMobiSdk.b()
            }
            14 -> {
                InMobiUnifiedIdService.a()
            }
            15 -> {
                // The collection reference is read before taking the lock. While AppEventStore is
                // held, saved events are loaded, the queued ones are appended, and the union is
                // written back, so another writer locking on AppEventStore cannot interleave.
                val eventsToPersist = AppEventQueue.appEventCollection
                synchronized(AppEventStore) {
                    val events = AppEventStore.loadFromDisk()
                    events.addAll(eventsToPersist.events)
                    AppEventStore.saveToDisk(events)
                }

                // The queue gets a new empty collection only after saveToDisk returns. If loading
                // or saving throws, the old collection stays in place.
                AppEventQueue.appEventCollection = AppEventCollection()
            }
            16 -> {
                // The stored future is dropped before flushing with FlushReason.TIMER.
                AppEventQueue.scheduledFuture = null

                AppEventQueue.flush(FlushReason.TIMER)
            }
            17 -> {
                // Restores a session only when none is held. A missing or empty session_id leaves
                // the session null. Otherwise the stored times default to 0L and the background
                // flag to false. A malformed id makes UUID.fromString throw
                // IllegalArgumentException.
                if (ActivityLifecycleTracker.currentSession == null) {
                    val sessionId = SpUtils.getPrefs().getString("session_id", "")!!
                    var sessionInfo: SessionInfo? = null
                    if (sessionId.isNotEmpty()) {
                        val uuid = UUID.fromString(sessionId)
                        val startTime =
                            SpUtils.getPrefs().getLong("last_session_info_start_time", 0L)
                        val endTime =
                            SpUtils.getPrefs().getLong("last_session_info_end_time", 0L)
                        val isFromBackground =
                            SpUtils.getPrefs().getBoolean("is_resume_from_background", false)
                        sessionInfo = SessionInfo(uuid, startTime, endTime, isFromBackground)
                    }
                    ActivityLifecycleTracker.currentSession = sessionInfo
                }
            }
            18 -> {
                endSession()
            }
            19 -> {
                yp.c()
            }
            20 -> {
                AnalyticsUserIDStore.a()
            }
            21 -> {
                // Mirrors task 15 for the Facebook queue. The collection in AppEventQueue.a goes
                // to AppEventStore.b and is then replaced by a new empty one. The reset is skipped
                // if AppEventStore.b throws.
                if (!CrashShieldHandler.b(com.facebook.appevents.AppEventQueue::class.java)) {
                    try {
                        com.facebook.appevents.AppEventStore.b(com.facebook.appevents.AppEventQueue.a)
                        com.facebook.appevents.AppEventQueue.a = com.facebook.appevents.AppEventCollection()
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(com.facebook.appevents.AppEventQueue::class.java, t)
                    }
                }
            }
            22 -> {
                if (!CrashShieldHandler.b(com.facebook.appevents.AppEventQueue::class.java)) {
                    try {
                        com.facebook.appevents.AppEventQueue.c = null
                        // With FlushBehavior.EXPLICIT_ONLY, the timer clears c but flushes
                        // nothing.
                        if (AppEventsLoggerImpl.Companion.c() !== AppEventsLogger.FlushBehavior.EXPLICIT_ONLY) {
                            com.facebook.appevents.AppEventQueue.d(com.facebook.appevents.FlushReason.TIMER)
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(com.facebook.appevents.AppEventQueue::class.java, t)
                    }
                }
            }
            23 -> {
                // The HashSet keeps each app id once, so FetchedAppSettingsManager.k runs once per
                // id even when several pairs share it. A guarded-out or failed lookup leaves
                // keySet null, and both loops then do nothing.
                var appIds = HashSet<String>()
                var keySet: Set<AccessTokenAppIdPair>? = null
                if (!CrashShieldHandler.b(com.facebook.appevents.AppEventQueue::class.java)) {
                    try {
                        keySet = com.facebook.appevents.AppEventQueue.a.e()
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(com.facebook.appevents.AppEventQueue::class.java, t)
                    }
                }

                for (accessTokenAppId in keySet.orEmpty()) {
                    appIds.add(accessTokenAppId.b)
                }
                for (appId in appIds) {
                    FetchedAppSettingsManager.k(appId, true)
                }
            }
            24 -> {
                InAppPurchaseManager.d()
            }
            25 -> {
                // Restores a session only when g is null, start and end are both non-zero, and an
                // id is stored. For example, a start of 0 leaves g set to null.
                if (com.facebook.appevents.internal.ActivityLifecycleTracker.g == null) {
                    val preferences = PreferenceManager.getDefaultSharedPreferences(FacebookSdk.a())
                    val start = preferences.getLong(
                        "com.facebook.appevents.SessionInfo.sessionStartTime",
                        0,
                    )
                    val end = preferences.getLong(
                        "com.facebook.appevents.SessionInfo.sessionEndTime",
                        0,
                    )
                    val lastSessionId = preferences.getString(
                        "com.facebook.appevents.SessionInfo.sessionId",
                        null,
                    )
                    var sessionInfo: com.facebook.appevents.internal.SessionInfo? = null
                    if (start != 0L && end != 0L && null != lastSessionId) {
                        val tmp = com.facebook.appevents.internal.SessionInfo(start, end)
                        tmp.d = preferences.getInt(
                            "com.facebook.appevents.SessionInfo.interruptionCount",
                            0,
                        )
                        val appInfoPreferences =
                            PreferenceManager.getDefaultSharedPreferences(FacebookSdk.a())
                        var sourceApplicationInfo: SourceApplicationInfo? = null
                        // The source application info is built only when the package key exists;
                        // otherwise f is set to null.
                        if (appInfoPreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            val packageName = appInfoPreferences.getString(
                                "com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage",
                                null,
                            )
                            val openByAppLink = appInfoPreferences.getBoolean(
                                "com.facebook.appevents.SourceApplicationInfo.openedByApplink",
                                false,
                            )
                            sourceApplicationInfo =
                                SourceApplicationInfo(packageName, openByAppLink)
                        }
                        tmp.f = sourceApplicationInfo
                        // e is set to the current time rather than read from preferences. A
                        // malformed stored id makes UUID.fromString throw before g is assigned.
                        tmp.e = System.currentTimeMillis()
                        val id = UUID.fromString(lastSessionId)
                        tmp.c = id
                        sessionInfo = tmp
                    }
                    com.facebook.appevents.internal.ActivityLifecycleTracker.g = sessionInfo
                }
            }
            26 -> {
                val updating = NativeProtocol.d
                if (!CrashShieldHandler.b(NativeProtocol::class.java)) {
                    try {
                        try {
                            for (appInfo in NativeProtocol.b) {
                                appInfo.a(true)
                            }
                        } finally {
                            // The finally block sets the flag held in NativeProtocol.d to false
                            // even when a call in the loop throws, before the error reaches the
                            // outer catch.
                            updating.set(false)
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(NativeProtocol::class.java, t)
                    }
                }
            }
            27 -> {
                AlarmManagerSchedulerBroadcastReceiver.a
            }
            28 -> {
                tr.g()
            }
            else -> {
                // Any taskId not listed above hands the timer flush (task 16) to
                // SdkHelper.execute.
                SdkHelper.execute(TaskRunner(16))
            }
        }
    }
}
