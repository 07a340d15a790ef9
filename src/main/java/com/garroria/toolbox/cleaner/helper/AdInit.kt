/*
 * Starts the ad SDK when constructed. A process-wide atomic flag lets only the first instance set
 * the SDK context, parameters and event listener, a resume monitor, the stored default config,
 * consent, ad network startup and the startup tasks. Preference flags mark the work that runs once
 * across launches. Every instance, the first included, then sets the two Config values at the end.
 */
package com.garroria.toolbox.cleaner.helper

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.google.android.ump.UserMessagingPlatform
import com.sv.AdSdk
import com.sv.base_params.utils.StartupTask
import com.sv.core.Config
import com.sv.core.SdkHelper
import com.sv.core.ThirdAdSdk
import com.sv.entity.AdInitParams
import com.sv.manager.AllAdManager
import com.sv.utils.InBackMoitor
import com.sv.utils.SpUtils
import com.sv.utils.UmpUtils
import javax.inject.Singleton

@Singleton
class AdInit(
    context: Context,
    val eventHelper: EventHelper
) {

    init {
        val defaultConfig = XorConstants.DEFAULT_AD_CONFIG
        val builder = AdInitParams.Builder()
        builder.url = XorConstants.SERVER_URL
        val params = AdInitParams()
        params.channelId = "dfz"
        params.url = builder.url
        params.defaultConfig = defaultConfig
        val eventCallback = object : SdkHelper.SdkCallBack {
            // SDK events pass isApp as false, so the remote switch for app events in EventHelper
            // never drops them.
            override fun onEvent(bundle: Bundle, name: String) {
                eventHelper.logInternal(name, false, bundle)
            }
        }
        // getAndSet(true) lets exactly one caller in the process enter, even if two threads
        // construct this class at once.
        if (!AdSdk.initialized.getAndSet(true)) {
            SdkHelper.context = context
            SdkHelper.initParams = params
            SdkHelper.eventListener = eventCallback
            // The install time is written only while none is stored, so it keeps the first
            // launch's time.
            if (SpUtils.getLong2("sdk_install_time", 0L) == 0L) {
                SpUtils.putLong("sdk_install_time", System.currentTimeMillis())
            }
            // The cast expects the application context to be an Application, as it is in an
            // Android app.
            val application = context.applicationContext as Application
            val monitor = InBackMoitor()
            monitor.pendingResume = true
            application.registerActivityLifecycleCallbacks(monitor)
            SdkHelper.inBackMonitor = monitor
            // The bundled ad config is stored only once, on the first start.
            if (!SpUtils.getPrefs().getBoolean("default_config", false)) {
                // A null default config is stored as an empty JSON object.
                val config = params.defaultConfig ?: "{}"
                com.sv.base_params.utils.SpUtils.putString("pref_ad_config", config)
                SpUtils.putBoolean("default_config", true)
            }
            // Consent information already set is reused, not fetched again.
            if (UmpUtils.consentInformation == null) {
                UmpUtils.consentInformation = UserMessagingPlatform.getConsentInformation(context)
            }
            UmpUtils.requestConsent(context)
            UmpUtils.checkAndInit()
            // Once every ad network has started, all managers preload (at the next resume if no
            // activity is up yet).
            ThirdAdSdk.initialize(context) {
                AllAdManager.needLoad = true
                AllAdManager.loadAll()
            }
            // Install referrer and device id lookups, off the main thread.
            val startupTasks = Runnable {
                SdkHelper.execute(StartupTask(0))
                SdkHelper.execute(StartupTask(1))
            }
            // On the very first start the work is deferred by two seconds.
            if (SpUtils.getPrefs().getBoolean("first_init_sdk", true)) {
                val mainLooper = Looper.getMainLooper()
                Handler(mainLooper).postDelayed(startupTasks, 2000L)
            } else {
                // On later launches the tasks are handed to SdkHelper.post with no delay.
                SdkHelper.post(startupTasks)
            }
            SpUtils.putBoolean("first_init_sdk", false)
        }
        // These two lines sit outside the guarded block and run on every construction.
        Config.delayMillis = 1500L
        Config.enabled = true
    }

}
