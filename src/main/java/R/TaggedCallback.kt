/*
 * Sends calls from many unrelated library callback interfaces through one class. Methods that must
 * tell cases apart use kind to pick a branch, then cast target and extra to the types that branch
 * expects. Methods that serve a single case ignore kind and always cast the same way. The three
 * values are fixed at construction, so each kind must be paired with matching objects; a mismatch
 * fails with ClassCastException only when the callback fires.
 */
package R

import app.dispatch.DispatchRunnable
import app.dispatch.MultiCallback

import android.app.Activity
import android.os.Trace
import android.view.View
import android.widget.FrameLayout

import com.chartboost.sdk.impl.g0_2
import com.chartboost.sdk.impl.wb
import com.chartboost.sdk.impl.y1
import com.facebook.FacebookSdk
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.PlatformServiceClient
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.sv.base.BaseFullScreen
import com.sv.base.BaseNative
import com.sv.mediation.adapters.admob.Interstitial
import com.sv.mediation.adapters.admob.Open
import com.sv.mediation.adapters.admob.Reward
import com.sv.mediation.adapters.admob.RewardInter

import java.io.File

/**
 * Shared callback whose behaviour is selected by [kind]; [target] and [extra] hold the values it works on.
 */
class TaggedCallback(
	@JvmField val kind: Int,
	@JvmField val target: Any?,
	@JvmField val extra: Any?
) : ComponentFactory<Any?>, BaseNative.NativeListener, ViewIndexingTrigger.OnShakeListener, BaseFullScreen.OnShowDialogCallBack, PlatformServiceClient.CompletedListener, SynchronizationGuard.CriticalSection<Any?>, ListenerSet.IterationFinishedEvent<Any?>, ListenerSet.Event<Any?>, wb.b, FileDownloadTask.Callback
{
	// The string argument is stored as target, the other object as extra.
	constructor(kind: Int, extra: Any?, target: String) : this(kind, target, extra)

	// Fixes kind at 11, so invoke later hands extra to the listener without a cast; the Long
	// argument is not stored.
	constructor(time: AnalyticsListener.EventTime, extra: Any?, ignored: Long) : this(11, time, extra)

	// The container's visibility is updated before the result is forwarded to the wrapped
	// listener, so that listener already sees the view shown or hidden.
	override fun onShowResult(value: Boolean) {
		(target as FrameLayout).visibility = if (value) View.VISIBLE else View.GONE
		(extra as BaseNative.NativeListener).onShowResult(value)
	}

	override fun a()
	{
		g0_2.a(target as g0_2, extra as y1)
	}

	// The finally block ends the trace section even when the component's factory throws, which
	// keeps beginSection and endSection paired on this thread.
	override fun c(container: ComponentContainer): Any?
	{
		val name = target as String
		val component = extra as Component<*>
		try {
			Trace.beginSection(name)
			return component.f.c(container)
		} finally {
			Trace.endSection()
		}
	}

	// Queues the codeless task with the url only when the fetched settings exist and have h set
	// and FacebookSdk.d() also returns true; a null settings object counts as disabled.
	override fun d() {
		val url = target as String
		if (!CrashShieldHandler.b(CodelessManager::class.java)) {
			val appSettings = extra as FetchedAppSettings?
			try {
				val codelessEventsEnabled = appSettings != null && appSettings.h
				val codelessSetupEnabled = FacebookSdk.d()
				if (codelessEventsEnabled && codelessSetupEnabled) {
					val manager = CodelessManager.a
					if (!CrashShieldHandler.b(manager)) {
						try {
							// The static flag h is set before the task is queued, so later calls
							// skip queuing while it stays true.
							if (!CodelessManager.h) {
								CodelessManager.h = true
								FacebookSdk.e().execute(DispatchRunnable(url, 2))
							}
						} catch (e: Throwable) {
							// Any Throwable from this step goes to CrashShieldHandler.a instead of
							// escaping to the caller, and the outer catch does the same for the
							// rest.
							CrashShieldHandler.a(manager, e)
						}
					}
				}
			} catch (e: Throwable) {
				CrashShieldHandler.a(CodelessManager::class.java, e)
			}
		}
	}

	// Kinds 16 to 19 each show their adapter's loaded ad on the Activity in extra. Every other
	// kind uses the reverse layout: extra is the max Open adapter and target is the String passed
	// to showAd.
	override fun showFullScreenAd() {

		if (this.kind == 16) {

			val adapter = target as Interstitial
			val interstitialAd = adapter.interstitialAd

			if (interstitialAd != null) {
				interstitialAd.show(extra as Activity)
			} else {
				// With no loaded ad, a new load starts and the show request fails at once with
				// false rather than waiting for that load; a null callback means nobody is told.
				adapter.load(null)
				val showCallBack = adapter.showCallback
				if (showCallBack != null) {
					showCallBack.onShowResult(false)
				}
			}

		} else if (this.kind == 17) {

			val adapter = target as Open
			val appOpenAd = adapter.appOpenAd

			if (appOpenAd != null) {
				appOpenAd.show(extra as Activity)
			} else {
				adapter.load(null)
				val showCallBack = adapter.showCallback
				if (showCallBack != null) {
					showCallBack.onShowResult(false)
				}
			}

		} else if (this.kind == 18) {

			val adapter = target as Reward
			val rewardedAd = adapter.rewardedAd

			if (rewardedAd != null) {
				// Rewarded formats also pass a MultiCallback built from the adapter as the reward
				// listener; interstitial and app-open shows take only the Activity.
				val rewardListener = MultiCallback(adapter, 26)
				rewardedAd.show(extra as Activity, rewardListener)
			} else {
				adapter.load(null)
				val showCallBack = adapter.showCallback
				if (showCallBack != null) {
					showCallBack.onShowResult(false)
				}
			}

		} else if (this.kind == 19) {

			val adapter = target as RewardInter
			val rewardedInterstitialAd = adapter.ad

			if (rewardedInterstitialAd != null) {
				val rewardListener = MultiCallback(adapter, 27)
				rewardedInterstitialAd.show(extra as Activity, rewardListener)
			} else {
				adapter.load(null)
				val showCallBack = adapter.showCallBack
				if (showCallBack != null) {
					showCallBack.onShowResult(false)
				}
			}

		} else {
			val adapter = extra as com.sv.mediation.adapters.max.Open
			adapter.appOpenAd.showAd(target as String)
		}
	}

	// ListenerSet calls this once per listener. Kinds 7 to 14 choose which AnalyticsListener
	// method gets target's EventTime and extra's payload. Every other kind, not only 15, falls
	// into the Metadata branch, so extra must then be Metadata.
	override fun invoke(listener: Any?)
	{
		if (this.kind == 7) {

			val time = target as AnalyticsListener.EventTime
			val mediaLoadData = extra as MediaLoadData

			(listener as AnalyticsListener).H(time, mediaLoadData)

		} else if (this.kind == 8) {

			val time = target as AnalyticsListener.EventTime
			val exception = extra as Exception

			(listener as AnalyticsListener).d(time, exception)

		} else if (this.kind == 9) {

			val time = target as AnalyticsListener.EventTime
			val videoSize = extra as VideoSize

			(listener as AnalyticsListener).B(time, videoSize)
			videoSize.b

		} else if (this.kind == 10) {

			val time = target as AnalyticsListener.EventTime
			val decoderCounters = extra as DecoderCounters

			(listener as AnalyticsListener).r(time, decoderCounters)

		} else if (this.kind == 11) {

			val time = target as AnalyticsListener.EventTime

			(listener as AnalyticsListener).E(time, extra)

		} else if (this.kind == 12) {

			val time = target as AnalyticsListener.EventTime
			val playbackParameters = extra as PlaybackParameters

			(listener as AnalyticsListener).w(time, playbackParameters)

		} else if (this.kind == 13) {

			val time = target as AnalyticsListener.EventTime
			val playbackException = extra as PlaybackException

			(listener as AnalyticsListener).u(time, playbackException)

		} else if (this.kind == 14) {

			val time = target as AnalyticsListener.EventTime
			val tracks = extra as Tracks

			(listener as AnalyticsListener).q(time, tracks)

		} else { // kind == 15

			val time = target as AnalyticsListener.EventTime
			val metadata = extra as Metadata

			(listener as AnalyticsListener).h(time, metadata)
		}
	}

	// Builds Events from the iteration's accumulated flags and the collector's g, then reports
	// them together with the Player held in extra.
	override fun g(listener: Any?, flagSet: FlagSet) {
		val events = AnalyticsListener.Events(flagSet, (target as DefaultAnalyticsCollector).g)
		(listener as AnalyticsListener).j(extra as Player, events)
	}

	// The model and file are stored on the handler before its h callback runs, so that callback
	// can read both; if h is null, nothing runs.
	override fun a(file: File) {

		val taskHandler = target as ModelManager.TaskHandler

		taskHandler.g = extra as Model?
		taskHandler.f = file

		val onReady = taskHandler.h
		if (onReady != null) {
			onReady.run()
		}
	}

	// Kind 4 passes the iterable to uploader.c.c. Every other kind records per-source drop counts.
	// Both paths return null.
	override fun execute(): Any?
	{
		if (this.kind == 4) {

			val uploader = target as Uploader
			@Suppress("UNCHECKED_CAST")
			val iterable = extra as Iterable<Nothing>

			uploader.c.c(iterable)
			return null

		} else {

			val uploader = target as Uploader
			val hashMap = extra as HashMap<*, *>

			val reason = LogEventDropped.Reason.INVALID_PAYLOD

			// Each entry maps a log source to an Int count, widened to Long; for example, {"src"
			// to 3} records 3 events dropped with INVALID_PAYLOD. An empty map records nothing,
			// and a non-Int value throws ClassCastException.
			for (entry in hashMap.entries) {
				val droppedEvents = (entry.value as Int).toLong()
				val logSource = entry.key as String
				uploader.i.e(droppedEvents, reason, logSource)
			}

			return null
		}
	}
}
