package com.garroria.toolbox.cleaner.type

import com.garroria.toolbox.cleaner.R

/** Groups of the useless-file list; entries order is the group order. */
enum class UselessFileType(val iconRes: Int, val nameRes: Int) {
    CACHE(R.drawable.icon_useless_cache, R.string.useless_file_cache),
    APK_FILE(R.drawable.icon_useless_apk, R.string.useless_file_apk),
    LOG_FILE(R.drawable.icon_useless_log, R.string.useless_file_log),
    TEMP_FILE(R.drawable.icon_useless_temp, R.string.useless_file_temp);

    /** Drawable shown when a child's preview can't be loaded (loadVideoFrame's error image). */
    val duration: Int get() = iconRes
}
