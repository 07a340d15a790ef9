/*
 * Lists the app's tool functions, each tying the activity that opens it to the drawable and string
 * resources of its card: icon, title, description and action label. Everything else derives from
 * the entry name or is fixed: a DataStore key, a lowercase event parameter and one shared action
 * background.
 */
package com.garroria.toolbox.cleaner.type

import android.os.Parcelable
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.ui.acts.key.AppManagerActivity
import com.garroria.toolbox.cleaner.ui.acts.key.AppProcessActivity
import com.garroria.toolbox.cleaner.ui.acts.key.BatteryInfoActivity
import com.garroria.toolbox.cleaner.ui.acts.key.LargeFileActivity
import com.garroria.toolbox.cleaner.ui.acts.key.PhotoCompressionActivity
import com.garroria.toolbox.cleaner.ui.acts.key.UselessFileActivity
import kotlinx.parcelize.Parcelize

/**
 * The app's functions, sent as the "CLEANER_TOOLKIT_FUNC" extra. Entries order is the daily-task
 * order, and ordinals 2–4 (APP_MANAGER, APP_PROCESS, BATTERY_INFO) open without the storage
 * permission.
 */
@Parcelize
enum class FuncType(
    val activityClass: Class<*>,
    val icon: Int,
    val title: Int,
    val description: Int,
    val actionLabel: Int,
) : Parcelable {
    /**
     * Constructor order is activity class, icon drawable, then the title, description and action
     * strings. Entries are positional, so inserting or reordering one changes the daily-task order
     * and moves which entries sit at ordinals 2–4, the ones that skip the storage permission.
     */
    USELESS_FILE_CLEAN(
        UselessFileActivity::class.java, R.drawable.icon_func_useless_file,
        R.string.func_useless_file_title, R.string.func_useless_file_description, R.string.func_useless_file_action
    ),
    LARGE_FILE_CLEAN(
        LargeFileActivity::class.java, R.drawable.icon_func_large_file,
        R.string.func_large_file_title, R.string.func_large_file_description, R.string.func_large_file_action
    ),
    APP_MANAGER(
        AppManagerActivity::class.java, R.drawable.icon_func_app_manager,
        R.string.func_app_manager_title, R.string.func_app_manager_description, R.string.func_app_manager_action
    ),
    APP_PROCESS(
        AppProcessActivity::class.java, R.drawable.icon_func_app_process,
        R.string.func_app_process_title, R.string.func_app_process_description, R.string.func_app_process_action
    ),
    BATTERY_INFO(
        BatteryInfoActivity::class.java, R.drawable.icon_func_battery_info,
        R.string.func_battery_info_title, R.string.func_battery_info_description, R.string.func_battery_info_action
    ),
    PHOTO_COMPRESSION(
        PhotoCompressionActivity::class.java, R.drawable.icon_func_photo_compression,
        R.string.func_photo_compression_title, R.string.func_photo_compression_description,
        R.string.func_photo_compression_action
    );

    /** DataStore key of the time this function was last opened. */
    val key: String get() = "CLEANER_TOOLKIT_${name}_VIEW_TIME"

    /**
     * For example, LARGE_FILE_CLEAN gives "large_file_clean". Renaming an entry changes this value
     * and its DataStore key, so times stored under the old name are no longer read.
     */
    val eventParam: String get() = name.lowercase()

    /**
     * The same drawable for every entry, unlike the per-entry resources passed to the constructor.
     */
    val actionBackground: Int get() = R.drawable.bg_func_action
}
