/*
 * Turns two package-related actions into INSTALLED or UNINSTALLED push requests through
 * NotificationHelper. register picks a lifecycle, registers unless it is destroyed, and hands the
 * receiver to a PackageReceiverObserver that unregisters it on destroy. For the first action, the
 * package name is cut from the intent data and resolved to an app name for the push.
 */
package com.garroria.toolbox.cleaner.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.helper.NotificationHelper
import com.garroria.toolbox.cleaner.type.PushType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PackageReceiver : Hilt_PackageReceiver() {
    @Inject
    lateinit var notificationHelper: NotificationHelper

    companion object {
        fun register(context: Context, lifecycle: Lifecycle?): PackageReceiver {
            val receiver = PackageReceiver()
            val lifecycleOwnerImpl = if (context is LifecycleOwner) context.lifecycle else lifecycle
            // A null lifecycle also passes this check, so registration then happens with no
            // observer attached to undo it.
            if (lifecycleOwnerImpl?.currentState != Lifecycle.State.DESTROYED) {
                val filter = IntentFilter()
                filter.addAction(XorConstants.xorConstant34)
                filter.addAction(XorConstants.xorConstant35)
                // With a data scheme set, only intents whose data URI uses that scheme match the
                // filter.
                filter.addDataScheme(XorConstants.xorConstant11)
                ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
            }
            PackageReceiverObserver(lifecycleOwnerImpl, context, receiver)
            return receiver
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null || intent == null) return
        val action = intent.action ?: ""
        if (action == XorConstants.xorConstant34) {
            // Strips the scheme prefix; for example, data "s:com.example.app" with scheme s leaves
            // com.example.app.
            val packageName = (intent.dataString ?: "")
                .replace(XorConstants.xorConstant11 + ":", "")

            val result: String = AppUtils.getAppName(packageName)

            // The app name travels in the data map under the INSTALLED key; the uninstall push
            // carries no data.
            notificationHelper.tryShowPush(PushType.INSTALLED, mapOf(PushType.INSTALLED to result))
        } else if (action == XorConstants.xorConstant35) {
            notificationHelper.tryShowPush(PushType.UNINSTALLED, emptyMap())
        }
    }
}
