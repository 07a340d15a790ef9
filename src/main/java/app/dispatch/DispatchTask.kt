/*
 * DispatchTask runs one of many small jobs chosen by an integer id, reading its two untyped
 * arguments by casting them to the types that job expects. The caller must pair each id with
 * arguments of the matching types, because a mismatch only fails with a cast exception when run()
 * executes, not at construction. Most branches just forward both arguments to a call in an ad,
 * analytics or media library. A few hold real logic: uploading app events with an XOR-encoded
 * body, queueing Facebook app events with a size or timer flush, recording which SDK kits are on
 * the classpath, and releasing an audio track while counting down a shared executor. Any id not
 * matched, including negatives, falls to the video-size branch.
 */
package app.dispatch

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.adview.a_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener
import com.applovin.sdk.AppLovinAd
import com.blankj.utilcode.util.GsonUtils
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.GraphResponse
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEventCollection
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AppEventsLoggerImpl
import com.facebook.appevents.FlushReason
import com.facebook.appevents.SessionEventsState
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.appevents.codeless.ViewIndexer
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginLogger
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.inmobi.media.E0
import com.inmobi.media.w0
import com.inmobi.media.w5
import com.inmobi.media.ya
import com.inmobi.media.z7
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.sv.base_params.model.BaseRequestParams
import com.sv.event.core.AppEventSendCallback
import com.sv.event.core.AppEventStore
import com.sv.event.core.EventHelper
import com.sv.event.model.AppEvent
import com.sv.utils.LogUtils
import com.sv.utils.SpUtils
import com.sv.utils.XorUtils
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.text.Charsets

/**
 * The id selects the branch, and param and param1 are its two arguments; branches that cast to a
 * nullable type let null through to the callee, while non-null casts throw on null before anything
 * is called.
 */
class DispatchTask (val id: Int, val param: Any?, val param1: Any?) : Runnable {
    override fun run() {
        when(id){
            0->{
                // Branches 0 to 4 pass both arguments unchanged to library statics, so their
                // behaviour lies entirely in those callees.
                w0.a(param as z7?,param1 as E0?)
            }
            1->{
                w5.a(param as w5?,param1 as com.inmobi.media.s0?)
            }
            2->{
                ya.a(param as ya?,param1 as String?)
            }
            3->{
                InMobiSdk.c(param as SdkInitializationListener?,param1 as String?)
            }
            4->{
                LevelPlayNativeAd.e(param as LevelPlayNativeAd?, param1 as IronSourceError?)
            }
            // Both casts are non-null here, so a null param or param1 throws before the font
            // callback is reached.
            5->{
                (param as ResourcesCompat.FontCallback).onFontRetrieved(param1 as Typeface)
            }
            6->{
                // the DispatchQueue path always fails here
                throw NullPointerException()
            }
            // Branch 7 uploads a batch of app events and reports failures through the callback
            // given as param.
            7->{
                // The list cast is unchecked, so only List itself is verified here; an element of
                // another type fails later inside the loop and lands in the outer catch.
                val send = param as AppEventSendCallback
                @Suppress("UNCHECKED_CAST")
                val appEvents = param1 as List<AppEvent>
                try {
                    // When the blocked preference is set, the batch is rejected at once, with no
                    // network call and no re-storing of events.
                    if (SpUtils.getPrefs().getBoolean("blocked", false)) {
                        send.onFailure("Event Blocked")
                    } else {
                        // Duplicates are removed by eid, keeping the first occurrence and the
                        // original order; for eids [a, b, a, c] the request carries [a, b, c]. A
                        // null eid is one key too, since HashMap accepts null.
                        val uniqueEvents = ArrayList<AppEvent>()
                        val seen = HashMap<Any?, AppEvent>()
                        for (event in appEvents) {
                            if (!seen.containsKey(event.eid)) {
                                seen[event.eid] = event
                                uniqueEvents.add(event)
                            }
                        }
                        // The key is the first four characters of a fresh random UUID, which are
                        // always hex digits; because it changes per request, the response can only
                        // be decoded with this same key.
                        val randomId = UUID.randomUUID().toString()
                        val key = randomId.substring(0, 4)
                        val uri = Uri.withAppendedPath(Uri.parse(EventHelper.initParams.baseUrl), "app/ere")
                        val requestMap = HashMap<String, Any?>()
                        // The posted JSON is an object with a header of base request parameters
                        // and the deduplicated events as data.
                        requestMap["header"] = BaseRequestParams.getRequestParams()
                        requestMap["data"] = uniqueEvents
                        val json = GsonUtils.getGson().toJson(requestMap)
                        LogUtils.logDebug("Request json:" + json)
                        // the random key travels XOR-encoded in the X-Tag header and encodes the body
                        val tag: String = try {
                            // The key bytes are XOR-combined with the literal token and
                            // Base64-encoded with flag 2 (NO_WRAP), so the header value is a
                            // single line with no newline.
                            val keyBytes = key.toByteArray(Charset.forName("utf-8"))
                            XorUtils.xorBytes("token", keyBytes)
                            Base64.encodeToString(keyBytes, 2)
                        } catch (e: UnsupportedEncodingException) {
                            throw RuntimeException(e)
                        }
                        val charset = Charset.forName("utf-8")
                        val payload = json.toByteArray(charset)
                        // The JSON body is XOR-combined with the same four-character key, which is
                        // why the server needs the X-Tag header to read it.
                        XorUtils.xorBytes(key, payload)
                        // A new client with 30 second read and connect timeouts is built for every
                        // upload; execute() below blocks, so this task must run off the main
                        // thread.
                        val builder = OkHttpClient.Builder()
                        val unit = TimeUnit.SECONDS
                        builder.readTimeout(30L, unit)
                        builder.connectTimeout(30L, unit)
                        val client = builder.build()
                        val requestBody: RequestBody = payload.toRequestBody(
                            "application/octet-stream".toMediaType())
                        val requestBuilder = Request.Builder()
                        requestBuilder.header("X-Tag", tag)
                        val url = uri.toString()
                        requestBuilder.url(url)
                        requestBuilder.post(requestBody)
                        val response: Response = client.newCall(requestBuilder.build()).execute()
                        val code = response.code
                        // Only HTTP 200 reads the body; any other status closes the response and
                        // reports the status code to onFailure.
                        if (code == 200) {
                            val body: ResponseBody? = response.body
                            val encoded: String? = body?.string()
                            val decoded: String = try {
                                // The response reverses the request encoding: it is Base64-decoded
                                // and then XOR-combined with the key. A null or malformed body
                                // throws here and is reported through the outer catch.
                                val bytes = Base64.decode(encoded, 2)
                                XorUtils.xorBytes(key, bytes)
                                String(bytes, Charset.forName("utf-8"))
                            } catch (e: UnsupportedEncodingException) {
                                throw RuntimeException(e)
                            }
                            val result = JSONObject(decoded)
                            LogUtils.logDebug("response:" + decoded)
                            // A missing code reads as -1 and counts as an error. A non-zero code
                            // stores send.events as failed rather than calling onFailure, and
                            // success only logs, so the callback hears nothing on either path.
                            val resultCode = result.optInt("code", -1)
                            if (resultCode != 0) {
                                AppEventStore.addFailedEvents("error json code " + resultCode, send.events)
                            } else {
                                LogUtils.logDebug("events upload success")
                            }
                        } else {
                            response.close()
                            send.onFailure("response code is " + code)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception, including IO, JSON parsing or the bad-cast cases above, is
                    // passed to onFailure as its message, which becomes the text null when the
                    // exception has none.
                    e.printStackTrace()
                    send.onFailure(e.message.toString())
                }
            }
            // Branches 8 to 14 again forward both arguments unchanged to library statics.
            8->{
                AppLovinFullscreenActivity.b(param as AppLovinFullscreenActivity?, param1 as Long?)
            }
            9->{
                a_2.o(param as a_2?,param1 as AppLovinAd?)
            }
            10->{
                a_2.a(param as a_2?,param1 as MotionEvent?)
            }
            11->{
                a_2.t(param as a_2?,param1 as WebView?)
            }
            12->{
                com.applovin.impl.sdk.nativeAd.b.e(param as com.applovin.impl.sdk.nativeAd.b?,param1 as AppLovinNativeAdImpl?)
            }
            13->{
                ImageViewUtils.b(param as ImageView?,param1 as Bitmap?)
            }
            14->{
                AppLovinAdapterAdViewListener.a(param as AppLovinAdapterAdViewListener?,param1 as AppLovinAd?)
            }
            15->{
                // Branch 15 first invokes each paired callback with its response, then calls each
                // entry of requests.f with the whole batch; a second element that is not a
                // GraphResponse throws mid-loop and skips the rest.
                @Suppress("UNCHECKED_CAST")
                val list = param as ArrayList<Pair<GraphRequest.Callback, Any>>
                val requests = param1 as GraphRequestBatch
                list.forEach{
                    it.first.a(it.second as GraphResponse)
                }
                requests.f.forEach{
                    it.a(requests)
                }
            }
            16->{
                val callback = param as GraphRequestBatch.OnProgressCallback
                callback.b()
            }
            // Branch 17 adds one app event to the shared collection and then either flushes at
            // once or arms a delayed flush.
            17->{
                val accessTokenAppId = param as AccessTokenAppIdPair
                val appEvent = param1 as com.facebook.appevents.AppEvent
                // The body runs only when CrashShieldHandler.b returns false for AppEventQueue,
                // and any throwable goes to CrashShieldHandler.a instead of escaping the task.
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        val collection: AppEventCollection = AppEventQueue.a
                        synchronized(collection) {
                            // The lookup and add happen under the collection's own lock; when d
                            // returns null the event is silently dropped.
                            collection.d(accessTokenAppId)?.a(appEvent)
                        }
                        // The threshold flush fires only when flush behaviour is not EXPLICIT_ONLY
                        // and AppEventQueue.a.c() exceeds 100, so a value of 101 flushes with
                        // EVENT_THRESHOLD while 100 does not.
                        if (AppEventsLoggerImpl.Companion.c() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY
                            && AppEventQueue.a.c() > 100) {
                            AppEventQueue.d(FlushReason.EVENT_THRESHOLD)
                        } else if (AppEventQueue.c == null) {
                            // The 15 second flush is scheduled only when AppEventQueue.c is null,
                            // and this branch never clears c, so repeated events reuse the one
                            // pending schedule.
                            AppEventQueue.c = AppEventQueue.b.schedule(AppEventQueue.d, 15L, TimeUnit.SECONDS)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            // Branch 18 hands the pair and its session state to the Facebook AppEventStore under
            // the same crash-shield guard.
            18->{
                val accessTokenAppId = param as AccessTokenAppIdPair
                val eventsState = param1 as SessionEventsState
                if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                    try {
                        com.facebook.appevents.AppEventStore.a(accessTokenAppId, eventsState)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(AppEventQueue::class.java, e)
                    }
                }
            }
            19->{
                val context = param as Context
                val logger = param1 as AppEventsLoggerImpl
                val kitParams = Bundle()
                // classNames and paramNames are parallel arrays: index i names one kit in both and
                // sets bit i of the mask, so any new entry must be added to both at the same
                // index.
                val classNames = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val paramNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var bitmask = 0
                for (i in classNames.indices) {
                    val className = classNames[i]
                    val paramName = paramNames[i]
                    try {
                        // Class.forName succeeds only when the class is present;
                        // ClassNotFoundException leaves that bit clear and that key out of the
                        // bundle. For example, with only Core and Login present the mask is 3.
                        Class.forName(className)
                        kitParams.putInt(paramName, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (ignored: ClassNotFoundException) {
                    }
                }
                val prefs = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                // The fb_sdk_initialize event is logged only when the mask differs from the stored
                // one, so it fires once per change in installed kits. With no kits the mask is 0,
                // equal to the default, and nothing is logged.
                if (prefs.getInt("kitsBitmask", 0) != bitmask) {
                    prefs.edit().putInt("kitsBitmask", bitmask).apply()
                    logger.g(kitParams, "fb_sdk_initialize")
                }
            }
            // Branch 20 decides whether failed events go back into the pending list for another
            // attempt, based on the response code in param.
            20->{
                @Suppress("UNCHECKED_CAST")
                val events = param1 as Collection<Nothing>
                val code = param as Int
                // Events are re-queued only for codes in b and not in a. Each re-queue inserts
                // them at the front and increments e; once e reaches 5 the next matching failure
                // clears the list and resets e to 0.
                if (!AppEventsConversionsAPITransformerWebRequests.a.contains(code)
                    && AppEventsConversionsAPITransformerWebRequests.b.contains(code)) {
                    if (AppEventsConversionsAPITransformerWebRequests.e >= 5) {
                        AppEventsConversionsAPITransformerWebRequests.b().clear()
                        AppEventsConversionsAPITransformerWebRequests.e = 0
                    } else {
                        AppEventsConversionsAPITransformerWebRequests.b().addAll(0, events)
                        AppEventsConversionsAPITransformerWebRequests.e++
                    }
                }
            }
            21->{
                // Branch 21 builds a new AppEventsLogger for each call and logs the event name
                // with its bundle.
                val eventName = param as String
                val eventParams = param1 as Bundle
                if (!CrashShieldHandler.b(CodelessLoggingEventListener::class.java)) {
                    try {
                        val context = FacebookSdk.a()
                        AppEventsLogger(context).a.d(eventParams, eventName)
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(CodelessLoggingEventListener::class.java, e)
                    }
                }
            }
            22->{
                val viewHierarchyString = param as String
                val indexer = param1 as ViewIndexer
                if (!CrashShieldHandler.b(ViewIndexer::class.java)) {
                    try {
                        // The view hierarchy is hashed as UTF-8 with MD5 and sent only when the
                        // hash is null or differs from indexer.d, so an unchanged hierarchy is not
                        // sent twice.
                        val bytes = viewHierarchyString.toByteArray(Charsets.UTF_8)
                        val hash = Utility.u("MD5", bytes)
                        val token = AccessToken.Companion.b()
                        if (hash == null || hash != indexer.d) {
                            indexer.b(ViewIndexer.Companion.a(viewHierarchyString, token, FacebookSdk.b()), hash)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ViewIndexer::class.java, e)
                    }
                }
            }
            23->{
                // Branch 23 restarts indexing: it cancels any earlier timer and clears indexer.d
                // so the next hierarchy is always sent, then runs timerTask immediately and every
                // 1000 ms on a new Timer.
                val indexer = param as ViewIndexer
                val timerTask = param1 as TimerTask
                if (!CrashShieldHandler.b(ViewIndexer::class.java)) {
                    try {
                        try {
                            indexer.c?.cancel()
                            indexer.d = null
                            val timer = Timer()
                            timer.scheduleAtFixedRate(timerTask, 0L, 1000L)
                            indexer.c = timer
                        } catch (e: Exception) {
                            // Exceptions while scheduling are only logged; other throwables reach
                            // the outer crash-shield catch.
                            Log.e(ViewIndexer.e, "Error scheduling indexing job", e)
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(ViewIndexer::class.java, e)
                    }
                }
            }
            24->{
                // Branch 24 logs a login heartbeat event with the supplied bundle through
                // logger1.b.
                val logger1 = param as LoginLogger
                val eventParams = param1 as Bundle
                if (!CrashShieldHandler.b(LoginLogger::class.java)) {
                    try {
                        logger1.b.c(eventParams, "fb_mobile_login_heartbeat")
                    } catch (e: Throwable) {
                        CrashShieldHandler.a(LoginLogger::class.java, e)
                    }
                }
            }
            25->{
                (param as JobInfoSchedulerService).jobFinished(param1 as JobParameters?, false)
            }
            26->{
                (param as AudioRendererEventListener.EventDispatcher).b.c(param1 as String?)
            }
            27->{
                // The track is released through the companion helper so the shared executor count
                // stays consistent.
                releaseAudioTrack(param as AudioTrack, param1 as ConditionVariable)
            }
            28->{
                val networkType = (param as NetworkTypeObserver).c()
                (param1 as com.google.android.exoplayer2.upstream.b).a(networkType)
            }
            else ->{
                (param as VideoRendererEventListener.EventDispatcher).b.onVideoSizeChanged(param1 as VideoSize?)
            }
        }
    }

    companion object {
        /**
         * The finally block makes sure the condition variable is signalled and the counter
         * decremented even if flush or release throws. Under the DefaultAudioSink.d0 lock f0 is
         * decremented, and the executor e0 is shut down and cleared only when it reaches 0; with
         * f0 at 2, the first release leaves 1 and the second shuts the executor down.
         */
        private fun releaseAudioTrack(audioTrack: AudioTrack, conditionVariable: ConditionVariable) {
            try {
                audioTrack.flush()
                audioTrack.release()
            } finally {
                conditionVariable.e()
                synchronized(DefaultAudioSink.d0) {
                    DefaultAudioSink.f0 =
                        DefaultAudioSink.f0 - 1
                    if (DefaultAudioSink.f0 == 0) {
                        DefaultAudioSink.e0.shutdown()
                        DefaultAudioSink.e0 = null
                    }
                }
            }
        }

    }
}
