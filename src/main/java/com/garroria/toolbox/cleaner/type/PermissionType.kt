package com.garroria.toolbox.cleaner.type

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The permissions PermissionContract requests, sent as the "CLEANER_TOOLKIT_TYPE" extra. */
@Parcelize
enum class PermissionType : Parcelable {
    STORAGE,
    NOTIFICATION,
    USAGE_STATS,
}
