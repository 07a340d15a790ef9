package com.garroria.toolbox.cleaner.type

import android.os.Parcelable
import com.garroria.toolbox.cleaner.R
import kotlinx.parcelize.Parcelize

/**
 * The click targets of the tool notification, sent as the "CLEANER_TOOLKIT_NOTIFICATION_BAR"
 * extra. requestCode keeps each target's PendingIntent apart from the others and from PushType's.
 */
@Parcelize
enum class NotificationBarType(val viewId: Int, val requestCode: Int) : Parcelable {
    STORAGE_PUSH(R.id.notification_bar_storage, 2001),
    APP_INSTALL_PUSH(R.id.notification_bar_app_install, 2002),
    APP_UNINSTALL_PUSH(R.id.notification_bar_app_uninstall, 2003),
    CHANGE_BATTERY_PUSH(R.id.notification_bar_battery, 2004);

    val eventParam: String get() = name.lowercase()
}
