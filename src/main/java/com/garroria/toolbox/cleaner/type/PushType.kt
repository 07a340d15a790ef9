/*
 * Describes each push notification type by its icon, action button text and request code. Several
 * types share an icon or a text, but the request codes are distinct, running from 1001 to 1009.
 * notificationId and eventName derive from those, and every type uses the same button background.
 */
package com.garroria.toolbox.cleaner.type

import android.os.Parcelable
import com.garroria.toolbox.cleaner.R
import kotlinx.parcelize.Parcelize

/**
 * The pushes NotificationHelper posts, sent as the "CLEANER_TOOLKIT_PUSH" extra. requestCode
 * keeps each type's PendingIntents apart; notificationId is the id each type is posted under.
 */
@Parcelize
enum class PushType(
    val iconRes: Int,
    val textRes: Int,
    val requestCode: Int,
) : Parcelable {
    POWER_CONNECTED(R.drawable.icon_push_battery, R.string.push_action_check, 1001),
    POWER_DISCONNECTED(R.drawable.icon_push_battery, R.string.push_action_check, 1002),
    LOW_BATTERY(R.drawable.icon_push_battery, R.string.push_action_check, 1003),
    UNLOCK_STORAGE(R.drawable.icon_push_clean, R.string.push_action_clean, 1004),
    INSTALLED(R.drawable.icon_push_app, R.string.push_action_manage, 1005),
    UNINSTALLED(R.drawable.icon_push_app, R.string.push_action_clean, 1006),
    TIMER_RAM(R.drawable.icon_push_ram, R.string.push_action_boost, 1007),
    TIMER_APP(R.drawable.icon_push_app, R.string.push_action_manage, 1008),
    TIMER_USELESS_FILE(R.drawable.icon_push_clean, R.string.push_action_clean, 1009);

    /**
     * The offset keeps notification ids apart from request codes; for example, LOW_BATTERY's 1003
     * is posted as 3003.
     */
    val notificationId: Int get() = requestCode + 2000

    val eventName: String get() = name.lowercase()

    val backgroundRes: Int get() = R.drawable.bg_push_button
}
