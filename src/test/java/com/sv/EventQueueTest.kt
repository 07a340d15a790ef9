/*
 * Robolectric tests of the event pipeline: events logged through the app's EventHelper wait in
 * AppEventQueue until a flush, which posts them as one XOR-encoded JSON batch to /app/ere that
 * SdkRun decodes here. setUp starts the app, marks the event SDK as started, waits out and cancels
 * the work the start queued, and resets the queue's static state, which all tests share. The flush
 * helper runs AppEventQueue.flush on the queue's own executor and then waits on the HTTP executor,
 * so assertions see the finished upload. One test checks a successful batch; the other checks that
 * failed uploads are parked by AppEventStore with their error and retried.
 */
package com.sv

import androidx.core.os.bundleOf
import com.facebook.appevents.AppEventsLogger
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.sv.event.EventSdk
import com.sv.event.core.AppEventQueue
import com.sv.event.core.AppEventStore
import com.sv.event.model.AppEventCollection
import com.sv.event.model.FlushReason
import com.sv.event.model.InitParams
import com.sv.event.net.HttpRequestHelper
import com.sv.event.utils.ActivityLifecycleTracker
import com.sv.utils.SpUtils
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Events the app logs are queued, uploaded in one batch on flush, and parked on disk when the upload fails. */
@RunWith(RobolectricTestRunner::class)
class EventQueueTest {
    private val server = MockWebServer()
    private lateinit var events: EventHelper
    /**
     * Saved so tearDown can restore the init params that each test replaces with its own server
     * address.
     */
    private val started = com.sv.event.core.EventHelper.initParams

    @Before
    fun setUp() {
        val app = SdkRun.start()
        // The event SDK counts as started, so the helper only logs.
        EventSdk.initialized.set(true)
        EventSdk.context = app
        ActivityLifecycleTracker.currentSession = null
        // Drop what the app's start queued (its install event, the timed flush).
        AppEventQueue.singleThreadExecutor.submit {}.get()
        AppEventQueue.scheduledFuture?.cancel(false)
        AppEventQueue.scheduledFuture = null
        // A fresh collection keeps events left over from the start or an earlier test out of the
        // batch the assertions count.
        AppEventQueue.appEventCollection = AppEventCollection()
        AppEventQueue.currentSessionId = null
        // Events of the first 5 s after install are parked without upload.
        SpUtils.putLong("install_time", System.currentTimeMillis() - 60_000)
        events = EventHelper(app, FirebaseAnalytics.getInstance(app), AppEventsLogger.newLogger(app))
    }

    @After
    fun tearDown() {
        AppEventQueue.scheduledFuture?.cancel(false)
        com.sv.event.core.EventHelper.initParams = started
        server.shutdown()
    }

    /**
     * Runs the flush on the queue's single thread and waits for it, then submits an empty task to
     * the HTTP executor and waits for that too, so the upload the flush handed over has been
     * reached before the test goes on.
     */
    private fun flush() {
        AppEventQueue.singleThreadExecutor.submit { AppEventQueue.flush(FlushReason.TIMER) }.get()
        HttpRequestHelper.executor.submit {}.get()
    }

    @Test
    fun flush_uploadsBatchEncodedAsTheCodeDoes() {
        com.sv.event.core.EventHelper.initParams = InitParams(server.url("/").toString())
        events.logInternal("ad.show", false, bundleOf("k" to "v"))
        events.logEvent("home")
        // Every request gets code 0 back, encoded with the key the request itself carried in
        // X-Tag, as the SDK expects to decode its answer.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(SdkRun.answer(JSONObject().put("code", 0), SdkRun.key(request)))
        }
        flush()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/app/ere", request.path)
        val body = SdkRun.body(request, SdkRun.key(request))
        val data = body.getJSONArray("data")
        // Both events go out in one batch in logging order, and the test expects "ad.show" to be
        // sent as "adshow".
        assertEquals(listOf("adshow", "home"), (0 until data.length()).map { data.getJSONObject(it).getString("event") })
        assertEquals("v", data.getJSONObject(0).getJSONObject("params").getString("k"))
        assertTrue(body.getJSONObject("header").has("did"))
        // A successful upload leaves nothing parked on disk.
        assertEquals(0, AppEventStore.loadFromDisk().size)
    }

    @Test
    fun failedUpload_keepsEventsOnDisk_andNextFlushRetriesThem() {
        // The app's server address is a hidden constant (""): no request can be made.
        com.sv.event.core.EventHelper.initParams = InitParams(XorConstants.SERVER_URL)
        events.logEvent("home")
        flush()
        // The 500 answers the second flush, which points at the mock server and must resend the
        // event the first flush parked.
        server.enqueue(MockResponse().setResponseCode(500))
        com.sv.event.core.EventHelper.initParams = InitParams(server.url("/").toString())
        flush()

        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("home", SdkRun.body(request, SdkRun.key(request)).getJSONArray("data").getJSONObject(0).getString("event"))
        val kept = AppEventStore.loadFromDisk().single()
        assertEquals("home", kept.event)
        assertEquals("response code is 500", kept.params["error_msg"])
        // One count per failed upload: the first flush and the 500.
        assertEquals(2, kept.errorCount)
    }
}
