package com.garroria.toolbox.cleaner.receiver

import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.AppUtils
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.helper.NotificationHelper
import com.garroria.toolbox.cleaner.type.PushType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PackageReceiver : BaseReceiver() {
    @Inject
    lateinit var notificationHelper: NotificationHelper

    companion object {
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null || intent == null) return
        val action = intent.action ?: ""
        if (action == XorConstants.xorConstant34) {
            // Every occurrence of the constant followed by a colon is removed. A missing data
            // string passes an empty name on.
            val packageName = (intent.dataString ?: "")
                .replace(XorConstants.xorConstant11 + ":", "")

            val result: String = AppUtils.getAppName(packageName)

            // The app name is passed in the map under the INSTALLED key.
            notificationHelper.tryShowPush(PushType.INSTALLED, mapOf(PushType.INSTALLED to result))
        } else if (action == XorConstants.xorConstant35) {
            notificationHelper.tryShowPush(PushType.UNINSTALLED, emptyMap())
        }
    }
}
