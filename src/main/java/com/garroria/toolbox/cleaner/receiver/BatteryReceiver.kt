/*
 * Turns battery broadcasts into BatteryInfo values and push requests. register registers a new
 * receiver for three actions unless the chosen lifecycle is already destroyed, and ties it to a
 * BatteryReceiverObserver that unregisters it on destroy. onReceive stores parsed extras in
 * batteryInfoState, read through latestBatteryInfo, then asks NotificationHelper for a push; the
 * injected helper is set only once a broadcast reaches super.onReceive.
 */
package com.garroria.toolbox.cleaner.receiver

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.helper.NotificationHelper
import com.garroria.toolbox.cleaner.model.BatteryInfo
import com.garroria.toolbox.cleaner.type.PushType
import com.garroria.toolbox.cleaner.util.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.update

@AndroidEntryPoint
class BatteryReceiver : Hilt_BatteryReceiver() {

    /**
     * Starts null, so collectors see nothing until the first parsed broadcast; each update
     * replaces the whole value.
     */
    private val batteryInfoState: MutableStateFlow<BatteryInfo?> = MutableStateFlow(null)

    /**
     * Maps null to an empty flow and any other value to a one-item flow, so collectors receive
     * only real readings.
     */
    val latestBatteryInfo = batteryInfoState.flatMapLatest { batteryInfo ->
        batteryInfo?.let { flowOf(it) } ?: emptyFlow()
    }

    @Inject
    lateinit var notificationHelper: NotificationHelper

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context?, intent: Intent?) {
        // Hilt injects notificationHelper during the superclass onReceive, so this call must come
        // before any use of the helper.
        super.onReceive(context, intent)
        if (context == null || intent == null) return
        val action = intent.action
        if (action == XorConstants.xorConstant30) {
            val level = intent.getIntExtra(XorConstants.xorConstant39, defaultValue)
            val intExtra = intent.getIntExtra(XorConstants.xorConstant41, defaultValue)
            val voltage = intent.getIntExtra(XorConstants.xorConstant42, defaultValue)
            val temp = intent.getIntExtra(XorConstants.xorConstant43, defaultValue)
            val technology = intent.getStringExtra(XorConstants.xorConstant44) ?: ""
            val health = intent.getIntExtra(XorConstants.xorConstant45, BatteryManager.BATTERY_HEALTH_UNKNOWN)
            val status = intent.getIntExtra(XorConstants.xorConstant40, BatteryManager.BATTERY_STATUS_UNKNOWN)

            // Capacity is read reflectively; any failure falls back to 0.0
            val capacity = runCatching {
                // Loads the class named by a constant, finds its String-taking method and builds
                // an instance from the Context; a non-Double result gives 0.0, and any exception
                // is logged and also gives 0.0.
                val aClass = Class.forName(XorConstants.xorConstant33)
                val capacityGetter = aClass.getMethod(XorConstants.xorConstant37, String::class.java)
                val target = aClass.getConstructor(Context::class.java).newInstance(context)
                (capacityGetter.invoke(target, XorConstants.xorConstant38) as? Double) ?: 0.0
            }.onFailure {
                LogUtil.logError(it.stackTraceToString())
            }.getOrDefault(0.0)

            // The previous value is ignored. For example, level 45 and intExtra 50 give power
            // 90.0, temp 287 gives 28.7 and voltage 4123 gives 4.123.
            batteryInfoState.update {
                BatteryInfo(
                    power = level * 100.0 / intExtra,
                    temperature = temp / 10.0,
                    voltage = voltage / 1000.0,
                    technology = technology,
                    capacity = capacity,
                    health = health,
                    status = status
                )
            }

            // Requested on every matching broadcast, after the state update, with an empty data
            // map.
            notificationHelper.tryShowPush(PushType.LOW_BATTERY, emptyMap())
        } else if (action == XorConstants.xorConstant31) {
            notificationHelper.tryShowPush(PushType.POWER_CONNECTED, emptyMap())
        } else if (action == XorConstants.xorConstant32) {
            notificationHelper.tryShowPush(PushType.POWER_DISCONNECTED, emptyMap())
        }
    }

    companion object {
        const val defaultValue = 0

        fun register(context: Context, lifecycle: Lifecycle?): BatteryReceiver {
            val receiver = BatteryReceiver()
            // A context that is itself a LifecycleOwner wins over the lifecycle argument; if
            // neither is available the result is null.
            val lifecycleOwnerImpl = if (context is LifecycleOwner) context.lifecycle else lifecycle
            // A null lifecycle counts as not destroyed, so the receiver is still registered, but
            // no observer is attached that could unregister it.
            val isDestroyed = lifecycleOwnerImpl != null && lifecycleOwnerImpl.currentState == Lifecycle.State.DESTROYED
            if (isDestroyed.not()) {
                val filter = IntentFilter()
                filter.addAction(XorConstants.xorConstant30)
                filter.addAction(XorConstants.xorConstant32)
                filter.addAction(XorConstants.xorConstant31)
                ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
            }
            BatteryReceiverObserver(lifecycleOwnerImpl, context, receiver)
            return receiver
        }
    }
}
