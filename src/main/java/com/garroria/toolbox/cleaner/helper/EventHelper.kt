/*
 * Sends analytics events to Firebase, Facebook and the event SDK's queue. Construction starts the
 * event SDK once per process and queues a one-time install event. logInternal takes every event:
 * it shortens the name, sends it to Firebase, maps two names to Facebook calls, and queues it for
 * the event SDK unless a remote switch turns off app events. The other log methods build a bundle
 * and call logInternal with isApp true.
 */
package com.garroria.toolbox.cleaner.helper

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.Utils
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.type.SourceType
import com.garroria.toolbox.cleaner.util.LogUtil
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.sv.base_params.utils.ConfigHelper
import com.sv.event.EventSdk
import com.sv.event.core.AppEventQueue
import com.sv.event.model.AppEvent
import com.sv.event.model.InitParams
import com.sv.event.utils.ActivityLifecycleTracker
import com.sv.utils.PackageUtils
import com.sv.utils.SpUtils
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import javax.inject.Singleton

@Singleton
class EventHelper(
    context: Context,
    val firebaseAnalytics: FirebaseAnalytics,
    val facebookLogger: AppEventsLogger
) {

    init {
        val builder = InitParams.Builder()
        val smUrl = XorConstants.SERVER_URL
        builder.url = smUrl
        val smParams = InitParams(smUrl)
        // getAndSet(true) lets only the first instance in the process run the setup.
        if (!EventSdk.initialized.getAndSet(true)) {
            EventSdk.context = context
            com.sv.event.core.EventHelper.initParams = smParams
            val application = Utils.getApp()
            ActivityLifecycleTracker.startTracking(application)
            // The install event is sent only once.
            if (!SpUtils.getPrefs().getBoolean("AppInstall", false)) {
                SpUtils.putBoolean("AppInstall", true)
                SpUtils.putLong("install_time", System.currentTimeMillis())
                val bundle = Bundle()
                // The installer name can be null, for example for a sideloaded install, and is
                // then stored as a null string.
                bundle.putString(
                    "installer_vendor",
                    Utils.getApp().packageManager.getInstallerPackageName(Utils.getApp().packageName)
                )
                val event = AppEvent()
                event.event = "AppInstall"
                // The install event uses cat 1; events from logInternal use cat 2.
                event.cat = 1
                event.dbg = PackageUtils.isDebuggable(EventSdk.context!!)
                event.data = bundle
                AppEventQueue.addEvent(event)
            }
        }
    }

    fun logInternal(eventName: String, isApp: Boolean, bundle: Bundle) {
        if (eventName.isBlank()) return
        // Dots are removed, then the name is cut to 40 characters. For example, "ad.show.main"
        // becomes "adshowmain", and a 50-character name without dots keeps its first 40
        // characters.
        val delegate = eventName.replace(".", "").let {
            if (it.length > 40) {
                it.take(40)
            } else {
                it
            }
        }
        // Firebase and Facebook receive the event before the remote switch is read, so they get it
        // even when app events are off.
        firebaseAnalytics.logEvent(delegate, bundle)
        if (eventName.equals("adRevenue")) {
            facebookLogger.logEvent("AdImpression", bundle)
        }
        if (eventName.equals("totalAdRevenue001")) {
            // A missing value reads as 0.0.
            val value = bundle.getDouble("value")
            // BigDecimal(double) keeps the exact binary value; for example, 0.1 becomes
            // 0.1000000000000000055511151231257827021181583404541015625.
            val amount = BigDecimal(value)
            // Locale.US gives the currency USD.
            val currency = Currency.getInstance(Locale.US)
            facebookLogger.logPurchase(
                amount,
                currency,
                bundle
            )
        }
        val conf = ConfigHelper.getJsonConfig("pref_default")
        // The switch defaults to true when the key is absent from the config.
        val appEventEnabled = conf.optBoolean(XorConstants.KEY_APP_EVENT_ENABLED, true)
        // Only app events are dropped; SDK events always reach the queue.
        if (!appEventEnabled && isApp) {
            return
        }
        LogUtil.logDebug(
            1,
            "name:$delegate bundle:$bundle",
            if (isApp) "EVENT_APP" else "EVENT_SDK"
        )
        // The throw comes after Firebase and Facebook were called, so those two still receive the
        // event.
        if (!EventSdk.initialized.get()) {
            throw IllegalArgumentException("Event has not init!")
        }
        val event = AppEvent()
        event.event = delegate
        event.cat = 2
        event.data = bundle
        event.dbg = PackageUtils.isDebuggable(EventSdk.context!!)
        AppEventQueue.addEvent(event)
    }

    fun logEventWithSource(eventName: String, type: SourceType) {
        if (eventName.isBlank()) return
        logInternal(eventName, true, bundleOf(XorConstants.KEY_SOURCE to type.code))
    }

    fun logEventWithParam(eventName: String, param: String?) {
        if (eventName.isBlank()) return
        // A null or empty param sends Bundle.EMPTY instead of a bundle with an empty value.
        logInternal(eventName, true, if (param.isNullOrEmpty()) {
            Bundle.EMPTY
        } else {
            bundleOf(XorConstants.KEY_PARAM to param)
        })
    }

    fun logEvent(event: String) {
        // A blank name is filtered by logInternal, not here.
        logInternal(event, true, Bundle.EMPTY)
    }

}
