/*
 * Registers notification channels and posts notifications. createNotificationChannel returns a
 * channel id string: the given id on Android O and later, or "miscellaneous" below O or on any
 * failure.
 */
package com.garroria.toolbox.cleaner.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

object NotificationUtil {
    fun createNotificationChannel(
        context: Context,
        id: String,
        importance: Int,
        name: String
    ) : String {
        return runCatching {
            if (SdkVersionVerifyUtil.isOreoOrLater()) {
                NotificationManagerCompat.from(context).apply {
                    // Each created channel gets a blue light color and private lock-screen
                    // visibility.
                    val channel = NotificationChannel(id, name, importance).apply {
                        lightColor = Color.BLUE
                        lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                    }
                    // This one-argument call resolves to NotificationManagerCompat's method
                    // through the apply receiver, not to this object's four-argument function.
                    createNotificationChannel(channel)
                }
                id
            } else {
                "miscellaneous"
            }
        }.getOrElse(
            onFailure = {
                LogUtil.logError(it.stackTraceToString())
                return "miscellaneous"
            }
        )
    }

    fun showNotification(context: Context, id: Int, notification: Notification) {
        runCatching {
            val notificationManager = ContextCompat.getSystemService(
                context, NotificationManager::class.java
            )
                ?: throwNullError("NotificationManager is null")
            notificationManager.notify(id, notification)
        }.onFailure {
            // Failures go to printStackTrace rather than LogUtil, so they are not gated by the
            // debug flag.
            it.printStackTrace()
        }
    }
}
