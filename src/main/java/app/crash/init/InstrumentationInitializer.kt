/*
 * Routes callbacks from several SDK listener interfaces through one class, where the constructor's
 * mode integer picks the branch that a multi-branch callback runs. The Facebook SDK feature
 * callback e is the main path. Mode 0 installs a chained uncaught-exception handler and, when
 * CrashShield is on, uploads crash-shield report files as a batch of Graph requests. Mode 1
 * uploads error reports, and any other mode starts ANR detection. One instance answers every
 * interface with the same mode, so a mode meant for one callback falls into the else branch of the
 * others.
 */
package app.crash.init

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import coil3.EventListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.tl
import com.applovin.impl.tr
import com.applovin.impl.ub
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.datatransport.TransportRegistrar
import com.sv.base.BaseBanner
import com.sv.core.SdkHelper
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.crashreport.TaskComparator

/**
 * Shared listener implementation for several callback interfaces.
 *
 * Uses [mode] to select which behaviour runs.
 */
class InstrumentationInitializer(@JvmField val mode: Int) : FeatureManager.Callback, ComponentFactory<Any?>,
    PurchasesUpdatedListener, EventListener.Factory, ub.b<Any?>, Function<Any?, Any?>, OnCompleteListener<Any?>,
    OnFailureListener, OnCanceledListener, SdkHelper.RequestCallBack, BaseBanner.BannerShowListener,
    ActivityResultCallback<ActivityResult>, FacebookSdk.GraphRequestCreator {

    /**
     * Casts the argument to the AppLovin ad view type and passes it to tr.d, so an argument of
     * another type throws ClassCastException.
     */
    override fun a(o: Any?) {
        tr.d(o as com.applovin.impl.adview.b?)
    }

    /**
     * Casts input to tl, with null allowed, and dispatches on mode: 10 to 19 each call a different
     * static of com.applovin.impl.sdk.ad.b, and any other mode, such as 0 or 20, goes to
     * AppLovinNativeAdImpl.x.
     */
    override fun apply(input: Any?): Any? {
        val value = input as tl?
        return when (mode) {
            10 -> com.applovin.impl.sdk.ad.b.C(value)
            11 -> com.applovin.impl.sdk.ad.b.G(value)
            12 -> com.applovin.impl.sdk.ad.b.x(value)
            13 -> com.applovin.impl.sdk.ad.b.I(value)
            14 -> com.applovin.impl.sdk.ad.b.y(value)
            15 -> com.applovin.impl.sdk.ad.b.R(value)
            16 -> com.applovin.impl.sdk.ad.b.P(value)
            17 -> com.applovin.impl.sdk.ad.b.N(value)
            18 -> com.applovin.impl.sdk.ad.b.O(value)
            19 -> com.applovin.impl.sdk.ad.b.B(value)
            else -> AppLovinNativeAdImpl.x(value)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
    }

    /**
     * Returns Coil's no-op listener for every image request, whatever the mode.
     */
    override fun create(request: coil3.request.ImageRequest): EventListener = EventListener.NONE

    /**
     * Picks the Firebase component factory by mode: 3 uses AbtRegistrar.a, 4 and 5 use
     * TransportRegistrar.c and b, and every other mode, including 0, uses TransportRegistrar.a.
     */
    override fun c(container: ComponentContainer?): Any? {
        return when (mode) {
            3 -> AbtRegistrar.a(container)
            4 -> TransportRegistrar.c(container)
            5 -> TransportRegistrar.b(container)
            else -> TransportRegistrar.a(container)
        }
    }

    override fun onFinished() {
    }

    /**
     * Mode 0 forwards the flag unchanged, and setupCrashHandling does nothing on false; the other
     * modes act only when the flag is true.
     */
    override fun e(enabled: Boolean) {
        when (mode) {
            0 -> setupCrashHandling(enabled)
            1 -> if (enabled) uploadErrorReports()
            else -> if (enabled) setupAnrDetection()
        }
    }

    /**
     * onCanceled, onComplete and onFailure have empty bodies, so attaching this object to a Task
     * has no effect on any outcome.
     */
    override fun onCanceled() {
    }

    override fun onComplete(task: Task<Any?>) {
    }

    override fun onFailure(e: Exception) {
    }

    private fun setupCrashHandling(enabled: Boolean) {
        if (enabled) {
            // Locking on CrashHandler.b makes the null check and the install one step, so two
            // concurrent calls cannot both install a handler.
            synchronized(CrashHandler.b) {
                if (UserSettingsManager.c()) {
                    CrashHandler.Companion.a()
                }
                if (CrashHandler.c != null) {
                    Log.w("com.facebook.internal.instrument.crashreport.CrashHandler", "Already enabled!")
                } else {
                    // The new handler is built around the previous default handler, so it wraps
                    // that handler instead of dropping it. Setting CrashHandler.c means any later
                    // call only logs the warning.
                    CrashHandler.c = CrashHandler(Thread.getDefaultUncaughtExceptionHandler())
                    Thread.setDefaultUncaughtExceptionHandler(CrashHandler.c)
                }
            }

            if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                ExceptionAnalyzer.a = true

                // send crash shield reports
                if (UserSettingsManager.c() && !Utility.y()) {
                    // A null directory and a null listFiles result both become an empty array, so
                    // the loop below then runs zero times.
                    val pathname = InstrumentUtility.b()
                    val reports =
                        (if (pathname == null) arrayOfNulls<File>(0) else pathname.listFiles(ReportFileFilter(2)))
                            ?: arrayOfNulls<File>(0)
                    val validReports = ArrayList<GraphRequest>()

                    for (report in reports) {
                        val instrumentData = InstrumentData.Builder.c(report)
                        // Only reports that pass instrumentData.a() become requests. Each one
                        // sends its text as the crash_shield field to the path built from
                        // FacebookSdk.b() plus /instruments.
                        if (instrumentData.a()) {
                            val params = JSONObject()
                            try {
                                params.put("crash_shield", instrumentData.toString())
                                validReports.add(
                                    GraphRequest.Companion.h(
                                        null,
                                        String.format("%s/instruments", FacebookSdk.b()),
                                        params,
                                        InstrumentUploadCallback(instrumentData, 0)
                                    )
                                )
                            } catch (e: JSONException) {
                            }
                        }
                    }

                    // A batch runs on the FacebookSdk.e() executor only when at least one report
                    // was valid. For example, three valid files give one batch of three requests,
                    // and each request has its own InstrumentUploadCallback in mode 0.
                    if (!validReports.isEmpty()) {
                        val batch = GraphRequestBatch(validReports)
                        Validate.e(batch)
                        GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.e())
                    }
                }

                // CrashShieldHandler.b is set after the reports are queued, and only when the
                // CrashShield feature check passed.
                CrashShieldHandler.b = true
            }

            FeatureManager.b(FeatureManager.Feature.ThreadCheck)
        }
    }

    /**
     * Keeps only report files that have both a message and a timestamp, sorts them with
     * TaskComparator(2), and uploads at most the first 1000 under the error_reports key.
     */
    private fun uploadErrorReports() {
        if (UserSettingsManager.c() && !Utility.y()) {
            val pathname = InstrumentUtility.b()
            val files: Array<File> =
                if (pathname == null) emptyArray() else pathname.listFiles(ReportFileFilter(3)) ?: emptyArray()
            val errorReports = ArrayList<ErrorReportData>()
            files.forEach { report ->
                val errorReportData = ErrorReportData()
                errorReportData.a = report.name
                // When InstrumentUtility.e returns null for the file name, both fields stay unset
                // and the check below drops the report.
                val json = InstrumentUtility.e(errorReportData.a)
                if (json != null) {
                    // A missing timestamp reads as 0 and a missing error_message as null, so a
                    // file without a message is dropped.
                    errorReportData.c = json.optLong("timestamp", 0L)
                    errorReportData.b = json.optString("error_message", null)
                }
                if (errorReportData.b != null && errorReportData.c != null) {
                    errorReports.add(errorReportData)
                }
            }
            errorReports.sortWith(TaskComparator(2))
            val array = JSONArray()
            // The loop stops at index 1000. With 1500 reports, indices 0 to 999 go into the array,
            // while the callback still receives the full list of 1500.
            for (i in errorReports.indices) {
                if (i < 1000) {
                    array.put(errorReports[i])
                } else break
            }
            InstrumentUtility.f("error_reports", array, InstrumentUploadCallback(errorReports, 1))
        }
    }

    /**
     * Starts ANR detection once, because getAndSet(true) returns the old flag: the first call goes
     * on, and every later call returns early.
     */
    private fun setupAnrDetection() {
        synchronized(ANRHandler::class.java) {
            // If CrashShieldHandler.b returns true for ANRHandler, the method returns before the
            // flag is set.
            if (CrashShieldHandler.b(ANRHandler::class.java)) return
            try {
                if (ANRHandler.a.getAndSet(true)) {
                    return
                }
                if (UserSettingsManager.c()) {
                    ANRHandler.a()
                }
                // ANR Detection
                if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                    try {
                        // ANRDetector.d runs on the ANRDetector.b scheduler at once, and then 500
                        // ms after each run finishes, because a fixed delay counts from the end of
                        // one run to the start of the next.
                        ANRDetector.b.scheduleWithFixedDelay(ANRDetector.d, 0L, 500L, TimeUnit.MILLISECONDS)
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(ANRDetector::class.java, th)
                    }
                }
            } catch (th: Throwable) {
                // Throwables go to CrashShieldHandler.a along with the class that raised them, so
                // they do not reach the caller of e.
                CrashShieldHandler.a(ANRHandler::class.java, th)
            }
        }
    }
}
