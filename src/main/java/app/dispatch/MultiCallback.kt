/*
 * Routes callbacks from many SDKs and Android APIs through one class: each overridden interface
 * method casts [target] to the type that method expects and passes the call on. Where one method
 * serves several callers, [kind] picks the branch. The object holds no state beyond these two
 * constructor values, so an instance only works for the interface and kind it was built for. A
 * mismatched target makes the cast throw ClassCastException. The work covers remote-config
 * personalization logging, permission results, Crashlytics and datatransport wiring, display
 * refresh timing, ad config fetching, and ad revenue and reward reporting.
 */
package app.dispatch

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.Display
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.core.view.accessibility.AccessibilityViewCommand
import com.applovin.impl.I1
import com.applovin.impl.tl
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.contract.isStorageGranted
import com.garroria.toolbox.cleaner.ext.startActivityFromFragment
import com.garroria.toolbox.cleaner.ui.acts.PermissionCloseCallback
import com.garroria.toolbox.cleaner.ui.acts.key.UselessFileActivity
import com.garroria.toolbox.cleaner.ui.frags.completed.BaseCompletedFragment
import com.garroria.toolbox.cleaner.viewmodel.UselessFileViewModel
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.extractor.BinarySearchSeeker
import com.google.android.exoplayer2.extractor.FlacStreamMetadata
import com.google.android.exoplayer2.extractor.mp4.Track
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.RemoteConfigRegistrar
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.Personalization
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.firebase.sessions.SessionEvent
import com.google.firebase.sessions.SessionEvents
import com.inmobi.media.R0
import com.inmobi.media.S0
import com.sv.core.ConfigRequestHelper
import com.sv.core.RequestCallBackWrapper
import com.sv.core.SdkHelper
import com.sv.core.ThirdAdSdk
import com.sv.entity.AdLogParams
import com.sv.mediation.adapters.admob.Reward
import com.sv.mediation.adapters.admob.RewardInter
import com.sv.mediation.adapters.max.Open
import com.sv.utils.AdSdkEventUtils
import com.sv.utils.ConsentFormDismissListener
import com.sv.utils.RevenueUtils
import com.sv.utils.SpUtils
import java.util.concurrent.Callable
import org.json.JSONObject

/**
 * Shared callback implementation; [kind] selects the behaviour of the
 * interface methods that serve more than one caller, [target] is the object acted on.
 */
class MultiCallback(
    val target: Any?,
    val kind: Int
) :
    OnSuccessListener<Any>,
    Function<Any, Any>,
    com.applovin.impl.sdk.c.b,
    ActivityResultCallback<Any?>,
    ImageRequest.Callback,
    SynchronizationGuard.CriticalSection<Any>,
    ListenerSet.Event<Any>,
    BinarySearchSeeker.SeekTimestampConverter,
    com.google.common.base.Function<Any, Any>,
    VideoFrameReleaseHelper.DisplayHelper.Listener,
    AccessibilityViewCommand,
    ComponentFactory<Any>,
    Deferred.DeferredHandler<Any>,
    Continuation<Any, Any>,
    BiConsumer<Any, Any>,
    SuccessContinuation<Any, Any>,
    Transformer<Any, Any>,
    ConfigRequestHelper.Response,
    OnUserEarnedRewardListener,
    MaxAdRevenueListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /**
     * Forwards the event, together with target, to a static method of the target's own class;
     * target must be an instance of that class.
     */
    override fun a(event: com.applovin.impl.sdk.c.a?) {
        com.applovin.impl.sdk.d.d(target as com.applovin.impl.sdk.d, event)
    }

    /**
     * Logs a personalization assignment for namespace t, once per change of its choiceId. It needs
     * an analytics connector, non-empty choice and defaults objects in the container, an entry for
     * the namespace and a non-empty choiceId. If any of these is missing, it returns without
     * logging.
     */
    override fun accept(t: Any?, u: Any?) {
        val personalization = target as Personalization
        val namespace = t as String
        val configContainer = u as ConfigContainer
        // The connector comes from the personalization's holder; when it yields null, nothing is
        // logged at all.
        val analyticsConnector = personalization.a.get() as AnalyticsConnector?
        if (analyticsConnector != null) {
            val choiceList = configContainer.c
            // length() counts the JSONObject's keys, so an empty choice object ends the call here.
            if (choiceList.length() >= 1) {
                val defaultsMap = configContainer.b
                if (defaultsMap.length() >= 1) {
                    val choice = choiceList.optJSONObject(namespace)
                    if (choice != null) {
                        val randomizationId = choice.optString("choiceId")
                        if (randomizationId.isNotEmpty()) {
                            // The check and the store happen together under the map's lock, so two
                            // concurrent deliveries of the same id log only once. An id equal to
                            // the stored one returns before any event is sent.
                            synchronized(personalization.b) {
                                if (randomizationId == personalization.b[namespace]) {
                                    return
                                }
                                personalization.b[namespace] = randomizationId
                            }
                            val bundle = I1.f("arm_key", namespace)
                            // The assignment event carries the namespace's default value, the
                            // personalizationId, armIndex (-1 when absent) and group alongside the
                            // arm key.
                            bundle.putString("arm_value", defaultsMap.optString(namespace))
                            bundle.putString(
                                "personalization_id",
                                choice.optString("personalizationId")
                            )
                            bundle.putInt("arm_index", choice.optInt("armIndex", -1))
                            bundle.putString("group", choice.optString("group"))
                            analyticsConnector.a(
                                "fp",
                                "personalization_assignment",
                                bundle
                            )
                            // A second, separate event records the choiceId alone under _fpid.
                            val bundle2 = Bundle()
                            bundle2.putString("_fpid", randomizationId)
                            analyticsConnector.a("fp", "_fpc", bundle2)
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 1 passes target and input to a static ad method; kind 13 returns the Track unchanged.
     * Every other kind turns a SessionEvent into a string through SessionEvents and returns its
     * UTF-8 bytes.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            1 -> {
                return com.applovin.impl.sdk.ad.b.V(target as com.applovin.impl.sdk.ad.e, input as tl)
            }
            13 -> {
                val track = input as Track
                return track
            }
            else -> {
                val sessionEvent = input as SessionEvent
                val eventStr = SessionEvents.b.b(sessionEvent)
                Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
                val bytes = eventStr.toByteArray(Charsets.UTF_8)
                return bytes
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            3 -> {
                val map = result as Map<String, Boolean>
                // Counts as granted only for a non-empty map with no false value. For example,
                // {A=true, B=false} gives false, and an empty map gives false as well.
                val allGranted = !(map.isEmpty() || map.containsValue(false))

                (target as PermissionCloseCallback).onActivityResult(allGranted)
            }
            4 -> {
                val uselessFileActivity = target as UselessFileActivity
                val mViewModel: UselessFileViewModel = uselessFileActivity.viewModel
                val stateFlow = mViewModel.permissionState
                var value: Boolean
                var newValue: Boolean
                // Replace the stored state with the current permission status, retrying on contention
                do {
                    // The cast requires the state flow to hold a non-null Boolean; a null value
                    // would throw here.
                    value = stateFlow.value as Boolean
                    newValue = mViewModel.permissionHelper.hasUsageStatsPermission()
                } while (!stateFlow.compareAndSet(value, newValue))
                // The rescan runs whenever the current check passes, even if the stored
                // state was already true.
                if (newValue) {
                    mViewModel.scan()
                }
            }
            else -> {
                // Starts the pending target class only when the pair reports storage granted. A
                // null or denied result skips the launch.
                var pair = result as Pair<PermissionType, Boolean>?
                var baseCompletedFragment: BaseCompletedFragment = target as BaseCompletedFragment
                if (pair != null && pair.isStorageGranted()) {
                    val mTarget: Class<*>? = baseCompletedFragment.targetClass
                    if (mTarget != null) {
                        baseCompletedFragment.startActivityFromFragment(mTarget)
                    }
                }
                // Cleared in every case, so a denied result drops the pending navigation rather
                // than keeping it for a later attempt.
                baseCompletedFragment.targetClass = null
            }
        }
    }

    /**
     * Kind 16 hands back target itself as the component instance. Other kinds build the remote
     * config component from the Qualified target and the container.
     */
    override fun create(container: ComponentContainer?): Any? {
        when (kind) {
            16 -> {
                return target
            }
            else -> {
                return RemoteConfigRegistrar.a(target as Qualified<*>, container)
            }
        }
    }

    // Toggles the bottom sheet state when the drag handle is activated: the handle's own step,
    // private to the library, so it is reached by name.
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val handleView = target as BottomSheetDragHandleView
        // getDeclaredMethod throws NoSuchMethodException if the library changes that method's
        // name. The invoked method's Boolean result becomes perform's return value.
        return BottomSheetDragHandleView::class.java.getDeclaredMethod("expandOrCollapseBottomSheetIfPossible")
            .apply { isAccessible = true }.invoke(handleView) as Boolean
    }

    /**
     * Runs when a deferred dependency becomes available. Kind 17 stores the native component in
     * the proxy's holder so later calls reach it. Other kinds subscribe the target listener to
     * remote config and then log the registration.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            17 -> {
                val proxy = target as CrashlyticsNativeComponentDeferredProxy
                Logger.a.b(
                    "Crashlytics native component now available.",
                    null
                )
                proxy.b.set(provider.get() as CrashlyticsNativeComponent)
            }
            else -> {
                (provider.get() as FirebaseRemoteConfigInterop).a(target as CrashlyticsRemoteConfigListener)
                Logger.a.b(
                    "Registering RemoteConfig Rollouts subscriber",
                    null
                )
            }
        }
    }

    /**
     * Body run inside the synchronization guard. Kinds 7 and 8 return whatever the store call
     * gives; kind 9 and every other kind return null after their side effects.
     */
    override fun execute(): Any? {
        when (kind) {
            7 -> { return (target as ClientHealthMetricsStore).d() }
            8 -> { return (target as EventStore).z() }
            9 -> {
                (target as Uploader).i.a()
                return null
            }
            else -> {
                val scheduler = target as WorkInitializer
                // Hands every transport context returned by the store to the scheduler, each with
                // the value 1. An empty result schedules nothing.
                for (transportContext in scheduler.b.E() as Iterable<TransportContext>) {
                    scheduler.c.a(transportContext, 1)
                }
                return null
            }
        }
    }

    /**
     * Passes the finished image response to the target view's static handler.
     */
    override fun onCompleted(response: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    override fun onDefaultDisplayChanged(display: Display?) {
        val releaseHelper = target as VideoFrameReleaseHelper
        if (display != null) {
            // The first field gets the frame period in nanoseconds, and the second gets 80% of it,
            // multiplied before dividing to keep integer precision. A 60 Hz display gives 1e9 / 60
            // = 16,666,666 and then 16,666,666 × 80 / 100 = 13,333,333.
            releaseHelper.k = (1.0E9 / display.refreshRate).toLong()
            releaseHelper.l = releaseHelper.k * 80L / 100L
        } else {
            com.google.android.exoplayer2.util.Log.g(
                "VideoFrameReleaseHelper",
                "Unable to query display refresh rate"
            )
            // Without a display, both fields get the same fixed negative value instead of a
            // computed period.
            releaseHelper.k = -9223372036854775807L
            releaseHelper.l = -9223372036854775807L
        }
    }

    /**
     * Handles the remote config reply. It clears the in-flight flag, logs success or failure and,
     * on success, stores the default and ad config strings. It then either re-initializes the ad
     * SDK when the ad config text changed or reports finished.
     */
    override fun onConfigFetched(json: JSONObject, success: Boolean) {
        var adConfigChanged = false
        // Reset before anything else and on both outcomes, so a failed fetch does not block the
        // next request.
        ConfigRequestHelper.isRequesting.set(false)
        val bundle = Bundle()
        if (success) {
            // Only a successful reply updates the stored fetch time.
            SpUtils.putLong("config_time", System.currentTimeMillis())
            AdSdkEventUtils.logEvent(bundle, "configRequestSuccess")
        } else {
            bundle.putString("reason", json.optString("reason"))
            AdSdkEventUtils.logEvent(bundle, "configRequestFail")
        }
        val wrapper = target as RequestCallBackWrapper
        if (success) {
            val array = json.optJSONArray("data")
            var defaultConfig: String? = ""
            var adConfig: String? = ""
            if (array != null) {
                // Items are matched by config_key; a later item with the same key overwrites the
                // value taken from an earlier one.
                for (i in 0 until array.length()) {
                    val item = array.optJSONObject(i)
                    val key = item.optString("config_key")
                    if ("default" == key) {
                        defaultConfig = item.optString("config_value")
                    } else if ("ad_config" == key) {
                        adConfig = item.optString("config_value")
                    } else if ("ck" == key) {
                        // The ck value is itself JSON text. A non-empty data field sets first_k_2
                        // to false and k_status to whether data equals "super". Unparseable text
                        // is printed and skipped, and the loop continues.
                        val value = item.optString("config_value")
                        try {
                            val data = JSONObject(value).optString("data")
                            if (data.isNotEmpty()) {
                                SpUtils.putBoolean("first_k_2", false)
                                if (data == "super") {
                                    SpUtils.putBoolean("k_status", true)
                                } else {
                                    SpUtils.putBoolean("k_status", false)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            // Falls back to "{}" only for null. With no default item at all, the initial empty
            // string is stored instead.
            if (defaultConfig == null) {
                defaultConfig = "{}"
            }
            val oldDefaultConfig = com.sv.base_params.utils.SpUtils.getString("pref_default", "{}")
            com.sv.base_params.utils.SpUtils.putString("pref_default", defaultConfig)
            defaultConfig == oldDefaultConfig
            if (adConfig == null) {
                adConfig = "{}"
            }
            val oldAdConfig = com.sv.base_params.utils.SpUtils.getString("pref_ad_config", "{}")
            com.sv.base_params.utils.SpUtils.putString("pref_ad_config", adConfig)
            // Compared as raw text, so equal JSON with different key order still counts as
            // changed. For example, a stored "{}" and a reply without an ad_config item store ""
            // and count as changed.
            adConfigChanged = adConfig != oldAdConfig
        }
        // A failed fetch leaves adConfigChanged false and always ends in onFinished.
        val requestCallBack: SdkHelper.RequestCallBack = wrapper.callBack
        if (adConfigChanged) {
            // The caller's callback is wrapped and passed into initialization instead of being
            // called here.
            ThirdAdSdk.initialize(SdkHelper.context, RequestCallBackWrapper(requestCallBack))
        } else {
            requestCallBack.onFinished()
        }
    }

    override fun invoke(listener: Any?) {
        listener as AnalyticsListener
    }

    /**
     * Reports one paid impression. It builds log params from the ad and the target's unit id,
     * copies revenue into value and fixes the currency to USD. It then logs adRevenue, passes the
     * revenue to trackRevenue, and offers it as the highest revenue for the target's scene under
     * "Max".
     */
    override fun onAdRevenuePaid(ad: MaxAd) {
        val open = target as Open
        val builder = AdLogParams.Builder()
        builder.networkName = ad.networkName
        builder.placement = ad.placement
        builder.adUnitId = open.adUnitId
        builder.revenue = ad.revenue
        builder.value = builder.revenue
        builder.currency = "USD"
        builder.networkPlacement = ad.networkPlacement
        open.logEvent("adRevenue", builder)
        RevenueUtils.trackRevenue(ad.revenue)
        val scene = open.auid
        RevenueUtils.saveHighestRevenue(ad.revenue, scene, "Max")
    }

    override fun onConsentInfoUpdateSuccess() {
        val callBack = ConsentFormDismissListener()
        // Loads the consent form and shows it when required, on target, which must be an Activity.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(target as Activity, callBack)
    }

    /**
     * Hands the result, together with target, to a static method.
     */
    override fun onSuccess(result: Any?) {
        S0.a(target as R0, result)
    }

    /**
     * Marks the reward as earned on the target: kind 26 expects a Reward and any other kind a
     * RewardInter. The RewardItem itself is never read.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem?) {
        when (kind) {
            26 -> {
                (target as Reward).rewarded = true
            }
            else -> {
                (target as RewardInter).rewarded = true
            }
        }
    }

    /**
     * Ignores the previous task. Kind 19 returns the task produced by the Callable target. Other
     * kinds run the Runnable target and return an already completed task holding null.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            19 -> {
                return (target as Callable<Task<Void?>>).call()
            }
            else -> {
                (target as Runnable).run()
                return Tasks.forResult(null as Any?)
            }
        }
    }

    override fun timeUsToTargetTime(time: Long): Long {
        val flacMetadata = target as FlacStreamMetadata
        // Passes time × e / 1,000,000 to Util.l with bounds 0 and j − 1, multiplying first so
        // small times are not truncated to zero. For example, time 2,000,000 with e of 44,100
        // gives 88,200 before the bounds are applied.
        return Util.l(time * flacMetadata.e / 1000000L, 0L, flacMetadata.j - 1L)
    }

    /**
     * Ignores its input and returns an already completed task holding target as the fetch
     * response.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult<Any?>(target as ConfigFetchHandler.FetchResponse)
    }

    /**
     * Stores list as target with kind 11; eventTime is not kept.
     */
    constructor(
        eventTime: AnalyticsListener.EventTime?,
        list: List<Any?>) : this(list, 11)

}
