/*
 * Wraps one deferred action as a Runnable: kind picks the action and target is its only argument,
 * cast to that action's type when run executes, so a wrong pairing fails only then. Kinds 0 to 24
 * and 28 pass the target to a static method of an ad or media library, and any kind above 28, or
 * below 0, reaches the final branch. Kinds 25 to 27 run local helpers that share static state in
 * ActivityLifecycleTracker and AppEventQueue: queuing an event under flush rules, dispatching
 * process pause and stop, and tracking screens and sessions on resume.
 */
package app.tasks

import android.app.Activity
import android.net.Network
import android.view.View
import android.webkit.WebView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import app.crashreport.TaskRunner

import com.applovin.adview.AppLovinFullscreenActivity
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Ca
import com.inmobi.media.I6
import com.inmobi.media.Ic
import com.inmobi.media.J2
import com.inmobi.media.K1
import com.inmobi.media.K9
import com.inmobi.media.N
import com.inmobi.media.O0
import com.inmobi.media.P
import com.inmobi.media.S2
import com.inmobi.media.a2
import com.inmobi.media.b
import com.inmobi.media.c
import com.inmobi.media.cd
import com.inmobi.media.d
import com.inmobi.media.d4
import com.inmobi.media.dd
import com.inmobi.media.f1
import com.inmobi.media.j1
import com.inmobi.media.k
import com.inmobi.media.n0
import com.inmobi.media.o0
import com.inmobi.media.q1
import com.inmobi.media.s1
import com.inmobi.media.u2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.sv.event.core.AppEventQueue
import com.sv.event.core.AutomaticAnalyticsLogger
import com.sv.event.model.AppEvent
import com.sv.event.model.FlushReason
import com.sv.event.model.ScreenInfo
import com.sv.event.model.SessionInfo
import com.sv.event.utils.ActivityLifecycleTracker

import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Runnable that performs one of several deferred tasks on [target], selected by [kind].
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable
{
	override fun run()
	{
		if (this.kind == 0) {
			InMobiAudio.a(this.target as InMobiAudio)
		} else if (this.kind == 1) {
			Ca.a(this.target as Ca)
		} else if (this.kind == 2) {
			I6.a(this.target as I6)
		} else if (this.kind == 3) {
			Ic.a(this.target as Ic)
		} else if (this.kind == 4) {
			J2.a(this.target as J2)
		} else if (this.kind == 5) {
			K1.a(this.target as K1)
		} else if (this.kind == 6) {
			val config = target as JSONObject
			K9.b(config)
		} else if (this.kind == 7) {
			N.a(this.target as N)
		} else if (this.kind == 8) {
			O0.a(this.target as O0)
		} else if (this.kind == 9) {
			val inner = this.target as d
			P.b(inner)
		} else if (this.kind == 10) {
			@Suppress("UNCHECKED_CAST")
			val callable = (this.target as c) as Function0<Unit>
			P.a(callable)
		} else if (this.kind == 11) {
			val network = this.target as Network
			S2.b(network)
		} else if (this.kind == 12) {
			val webView = this.target as WebView
			a2.a(webView)
		} else if (this.kind == 13) {
			val adImpl = this.target as b
			b.b(adImpl)
		} else if (this.kind == 14) {
			val stream = this.target as dd
			cd.a(stream)
		} else if (this.kind == 15) {
			val adImpl = this.target as d4
			d4.a(adImpl)
		} else if (this.kind == 16) {
			val controller = this.target as k
			f1.b(controller)
		} else if (this.kind == 17) {
			val adImpl = this.target as j1
			j1.a(adImpl)
		} else if (this.kind == 18) {
			val displayManager = this.target as o0
			n0.a(displayManager)
		} else if (this.kind == 19) {
			val adImpl = this.target as q1
			q1.a(adImpl)
		} else if (this.kind == 20) {
			val inlineAdImpl = this.target as s1
			s1.a(inlineAdImpl)
		} else if (this.kind == 21) {
			@Suppress("UNCHECKED_CAST")
			val views = this.target as ArrayList<View>
			u2.a(views)
		} else if (this.kind == 22) {
			val userDataModel = this.target as InMobiUserDataModel
			InMobiUnifiedIdService.a(userDataModel)
		} else if (this.kind == 23) {
			val unifiedIdInterface = this.target as InMobiUnifiedIdInterface
			InMobiUnifiedIdService.b(unifiedIdInterface)
		} else if (this.kind == 24) {
			LevelPlayNativeAd.c(this.target as LevelPlayNativeAd)
		} else if (this.kind == 25) {
			enqueueEvent(this.target as AppEvent)
		} else if (this.kind == 26) {
			onActivityStopped(this.target as ProcessLifecycleOwner)
		} else if (this.kind == 27) {
			onActivityResumed(this.target as Activity)
		} else if (this.kind == 28) {
			AppLovinFullscreenActivity.a(this.target as AppLovinFullscreenActivity)
		} else {
			com.applovin.exoplayer2.ui.b.b(this.target as com.applovin.exoplayer2.ui.b)
		}
	}

	// Adds the event and then decides whether to flush now, flush because the session changed, or
	// schedule a delayed flush.
	private fun enqueueEvent(event: AppEvent)
	{
		val collection = AppEventQueue.appEventCollection
		// The add happens under the collection's lock so that concurrent callers do not interleave
		// writes to events.
		synchronized(collection) {
			collection.events.add(event)
		}

		// When no session id is recorded, the current one is adopted. It then matches the tracker,
		// so the session-change branch cannot fire in this same call.
		if (AppEventQueue.currentSessionId == null) {
			AppEventQueue.currentSessionId = ActivityLifecycleTracker.currentSession?.sessionId
		}

		// The count is read after the add. With 100 events already queued, this 101st event gives
		// 101 > 100 and flushes at once; the 100th event does not.
		if (AppEventQueue.appEventCollection.eventCount() > 100L) {
			AppEventQueue.flush(FlushReason.EVENT_THRESHOLD)
		} else if (AppEventQueue.currentSessionId != null && AppEventQueue.currentSessionId != ActivityLifecycleTracker.currentSession?.sessionId) {
			AppEventQueue.flush(FlushReason.SESSION_CHANGE)
		} else if (AppEventQueue.scheduledFuture == null) {
			// A delayed flush is scheduled 15 seconds out on the single-thread executor only when
			// no future is stored, so repeated events do not stack extra schedules.
			AppEventQueue.scheduledFuture = AppEventQueue.singleThreadExecutor.schedule(TaskRunner(16), 15L, TimeUnit.SECONDS)
		}
	}

	private fun onActivityStopped(processLifecycleOwner: ProcessLifecycleOwner)
	{
		// ON_PAUSE when no activity is resumed, then ON_STOP when none is started, so a stop never
		// comes before a pause: the owner's own steps (internal to the library, reached by name).
		for (step in listOf("dispatchPauseIfNeeded", "dispatchStopIfNeeded")) {
			// getMethod finds only public methods. A name it cannot find throws
			// NoSuchMethodException, which propagates out of run.
			ProcessLifecycleOwner::class.java.getMethod("$step\$lifecycle_process_release").invoke(processLifecycleOwner)
		}
	}

	// Replaces the current screen with one built from this activity. Each new screen keeps the old
	// screen's id, name and title as its previous-screen fields, so screens form a chain.
	private fun onActivityResumed(activity: Activity)
	{
		val className = activity.javaClass.simpleName
		val activityTitle = activity.title.toString()
		val intentData = activity.intent.data

		if (ActivityLifecycleTracker.currentScreen == null) {
			ActivityLifecycleTracker.currentScreen = ScreenInfo()
			ActivityLifecycleTracker.currentScreen?.screenName = className
			ActivityLifecycleTracker.currentScreen?.screenTitle = activityTitle
			ActivityLifecycleTracker.currentScreen?.screenUri = intentData?.toString() ?: ""

		} else {
			// The old screen's values are read before currentScreen is overwritten, because
			// afterwards they are gone.
			val id = ActivityLifecycleTracker.currentScreen!!.screenId
			val previousClass = ActivityLifecycleTracker.currentScreen!!.screenName
			val previousTitle = ActivityLifecycleTracker.currentScreen!!.screenTitle
			val intentData2 = intentData?.toString() ?: ""

			ActivityLifecycleTracker.currentScreen = ScreenInfo()

			val screen = ActivityLifecycleTracker.currentScreen
			if (screen != null) {
				screen.screenName = className
				screen.screenTitle = activityTitle
				screen.screenUri = intentData2
				screen.previousScreenId = id
				screen.previousScreenName = previousClass
				screen.previousScreenTitle = previousTitle
			}
		}

		val now = System.currentTimeMillis()

		// No session starts one with isRenewed false. A recorded lastEventTime more than 60000 ms
		// ago ends the old session and starts a renewed one; for example, lastEventTime 1000 and
		// now 62001 give 61001 and renew, while a gap of exactly 60000 does not. A lastEventTime
		// of 0 never times out.
		if (ActivityLifecycleTracker.currentSession == null) {

			ActivityLifecycleTracker.currentSession = SessionInfo()
			ActivityLifecycleTracker.currentSession?.isRenewed = false
			AutomaticAnalyticsLogger.logSessionStart(
				ActivityLifecycleTracker.currentSession ?: SessionInfo(),
				ActivityLifecycleTracker.currentScreen ?: ScreenInfo()
			)

		} else if (ActivityLifecycleTracker.currentSession!!.lastEventTime != 0L && (now - ActivityLifecycleTracker.currentSession!!.lastEventTime) > 60000L) {

			AutomaticAnalyticsLogger.logSessionEnd(
				ActivityLifecycleTracker.currentSession ?: SessionInfo(),
				ActivityLifecycleTracker.currentScreen ?: ScreenInfo()
			)

			ActivityLifecycleTracker.currentSession = SessionInfo()
			ActivityLifecycleTracker.currentSession?.isRenewed = true

			AutomaticAnalyticsLogger.logSessionStart(
				ActivityLifecycleTracker.currentSession ?: SessionInfo(),
				ActivityLifecycleTracker.currentScreen ?: ScreenInfo()
			)
		}

		// Every resume moves lastEventTime to now, so the next resume measures its gap from this
		// one.
		ActivityLifecycleTracker.currentSession?.lastEventTime = now

		// store runs after lastEventTime is updated, so the stored session carries the new time.
		ActivityLifecycleTracker.currentSession?.store()
	}
}
