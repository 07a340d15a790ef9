/*
 * Runs either a timestamp hand-off (mode 0, passed to kc.a) or, for any other mode, the recording
 * of a ScreenView analytics event. The event path stamps and updates the current session, copies
 * the current and previous screen fields into a bundle with the time spent on screen, and queues
 * the event. When no activity is in the foreground, it also schedules TaskRunner(18) to run after
 * 60 seconds and keeps its future in the tracker.
 */
package app.dispatch

import android.os.Bundle
import com.inmobi.media.kc
import com.sv.event.EventSdk
import com.sv.event.core.AppEventQueue
import com.sv.event.model.AppEvent
import com.sv.event.model.ScreenInfo
import com.sv.event.model.SessionInfo
import com.sv.event.utils.ActivityLifecycleTracker
import com.sv.utils.PackageUtils
import java.util.UUID
import java.util.concurrent.TimeUnit
import app.crashreport.TaskRunner

class ScreenViewTask (val timestampMs: Long, val mode:Int) : Runnable {
    override fun run() {
        when(mode){
            0->{
                kc.a(timestampMs)
            }
            else ->{
                // The session is stamped and updated before it is read; when there is no session
                // or screen, default instances stand in so the event is still built.
                ActivityLifecycleTracker.currentSession?.lastEventTime = timestampMs
                ActivityLifecycleTracker.currentSession?.update();
                val session: SessionInfo = ActivityLifecycleTracker.currentSession?: SessionInfo()
                val screen: ScreenInfo = ActivityLifecycleTracker.currentScreen?: ScreenInfo()

                val params = Bundle()
                val screenName: String? = screen.screenName
                val screenTitle: String? = screen.screenTitle
                val screenUri: String? = screen.screenUri
                val prevScreenId: UUID? = screen.previousScreenId
                val prevScreenName: String? = screen.previousScreenName
                val prevScreenTitle: String? = screen.previousScreenTitle
                // Duration uses the current wall clock, not timestampMs: a screen started at 10000
                // and recorded at 12500 gives 2500 ms.
                val duration = System.currentTimeMillis() - screen.startTime
                params.putString("session_id", session.sessionId.toString())
                params.putString("screen_id", screen.screenId.toString())
                params.putString("screen_name", screenName)
                params.putString("screen_title", screenTitle)
                params.putString("screen_uri", screenUri)
                params.putString("prev_screen_id", prevScreenId?.toString())
                params.putString("prev_screen_name", prevScreenName)
                params.putString("prev_screen_title", prevScreenTitle)
                params.putLong("duration_ms", duration)

                val event = AppEvent().apply {
                    this.event = "ScreenView"
                    cat = 1
                    // EventSdk.context must be set, or the non-null assertion throws before the
                    // event is queued.
                    dbg = PackageUtils.isDebuggable(EventSdk.context!!)
                    `data` = params
                }
                AppEventQueue.addEvent(event)

                // A count of zero or less means no activity is in the foreground; the 60 second
                // task's future is stored in pendingTask while holding the tracker lock.
                if(ActivityLifecycleTracker.foregroundActivityCount.get() <= 0){
                    val t = TaskRunner(18)
                    synchronized(ActivityLifecycleTracker.lock){
                        ActivityLifecycleTracker.pendingTask = ActivityLifecycleTracker.scheduler.schedule(t, 60, TimeUnit.SECONDS)
                    }
                }
            }
        }
    }
}
