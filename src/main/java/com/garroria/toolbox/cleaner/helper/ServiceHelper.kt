/*
 * Starts TopService when remote config and notification permission allow it and no running
 * instance is found. Both public methods and the companion function share one path: the checks, a
 * scan of running services, then either a repost to the main thread or an idle handler on the
 * current looper that does the start.
 */
package com.garroria.toolbox.cleaner.helper

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.garroria.toolbox.cleaner.ad.ActionFunction
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.service.TopService
import com.sv.base_params.utils.ConfigHelper
import javax.inject.Singleton

@Singleton
class ServiceHelper(
    @JvmField val context: Context,
    private val permissionHelper: PermissionHelper
) {
    fun ensureTopServiceRunning() = ensureTopServiceRunning(this)

    /** The only service this helper starts is TopService, with the same checks. */
    fun startPreloadServiceChecked() = ensureTopServiceRunning(this)

    companion object {
        @JvmStatic
        fun ensureTopServiceRunning(helper: ServiceHelper) {
            // Built before the checks so the idle handler's callback can hand its argument on to
            // it.
            val func = ActionFunction(4)
            // A missing key counts as enabled.
            if (!ConfigHelper.getJsonConfig("pref_default").optBoolean(
                    XorConstants.topServiceEnabledKey,
                    true
                ) || !helper.permissionHelper.isNotificationPermissionGranted()
            ) return
            val serviceName = TopService::class.java.name
            // Any exception while querying running services is ignored, and the start goes ahead.
            try {
                val activityManager = Utils.getApp()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Int.MAX_VALUE asks for every entry the system returns; a match on class name
                // means the service already runs, so nothing more is done.
                val runningServices = activityManager.getRunningServices(Int.MAX_VALUE)
                if (runningServices != null && runningServices.isNotEmpty()) {
                    for (service in runningServices) {
                        if (serviceName == service.service.className) {
                            return
                        }
                    }
                }
            } catch (_: Exception) {
            }
            // A thread without a Looper runs the check again on the main thread. The start waits
            // until the queue of the thread that queues it is idle.
            if (Looper.myLooper() == null) {
                Handler(Looper.getMainLooper()).post { ensureTopServiceRunning(helper) }
                return
            }
            Looper.myQueue().addIdleHandler(IdleServiceStarter(helper) { func(it) })
        }
    }
}
