/*
 * Records the time of one broadcast action in the shared preferences store that NotificationHelper
 * provides. register subscribes a new receiver to that single action unless the chosen lifecycle
 * is destroyed, and attaches a ScreenLockReceiverObserver to unregister it on destroy; onReceive
 * ignores every other action.
 */
package com.garroria.toolbox.cleaner.receiver

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.helper.NotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ScreenLockReceiver : Hilt_ScreenLockReceiver() {

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Returns before touching notificationHelper when either is missing; the helper is
        // injected by the superclass call above.
        if (intent?.action == null || context == null) return
        when (val action = intent.action ?: "") {
            XorConstants.xorConstant36 -> {
                val spUtils = notificationHelper.getSpUtils()
                val currentTimeValue = (System.currentTimeMillis())

                // Stored as epoch milliseconds from System.currentTimeMillis under a fixed key,
                // overwriting the previous value on each matching broadcast.
                spUtils.put("CLEANER_TOOLKIT_TIMER_PUSH_LAST_SHOW_TIME", currentTimeValue)

                @Suppress("MagicNumber")
                Handler(Looper.getMainLooper()).postDelayed({
                }, 3000)
            } else -> {}
        }
    }

    companion object {
        const val defaultValue = 0

        fun register(context: Context, lifecycle: Lifecycle?): ScreenLockReceiver {
            val receiver = ScreenLockReceiver()
            val lifecycleOwnerImpl = if (context is LifecycleOwner) context.lifecycle else lifecycle
            // A null lifecycle passes too, leaving the registration with no observer to remove it.
            if (lifecycleOwnerImpl?.currentState != Lifecycle.State.DESTROYED) {
                ContextCompat.registerReceiver(context, receiver, IntentFilter(XorConstants.xorConstant36), ContextCompat.RECEIVER_EXPORTED)
            }
            ScreenLockReceiverObserver(lifecycleOwnerImpl, context, receiver)
            return receiver
        }

    }
}
