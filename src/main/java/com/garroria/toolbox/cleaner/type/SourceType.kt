package com.garroria.toolbox.cleaner.type

import android.content.Intent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a screen was opened from, sent as the "CLEANER_TOOLKIT_SOURCE" extra; a missing extra
 * means MAIN. Ordinals 0 (MAIN, the cold start) and 3 (FRONT, back from the background) pick the
 * splash open-ad placements.
 */
@Parcelize
enum class SourceType : Parcelable {
    MAIN,
    PUSH,
    NOTIFICATION_BAR,
    FRONT,
    NOTIFICATION,
    APP_INIT,
    DESKTOP_ICON,
    SHORTCUT;

    /** Logged under KEY_SOURCE. */
    val code: String get() = name.lowercase()

    companion object {
        @JvmStatic
        fun writeToIntent(intent: Intent, type: SourceType) {
            intent.putExtra("CLEANER_TOOLKIT_SOURCE", type as Parcelable)
        }

        fun Intent.addSourceType(type: SourceType): Intent = apply { writeToIntent(this, type) }
    }
}
