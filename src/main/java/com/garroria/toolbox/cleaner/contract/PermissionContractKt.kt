package com.garroria.toolbox.cleaner.contract

import com.garroria.toolbox.cleaner.type.PermissionType
import kotlin.Pair

/**
 * Returns true when STORAGE permission has been successfully toggled ON.
 */
fun Pair<PermissionType, Boolean>.isStorageGranted(): Boolean = first == PermissionType.STORAGE && second
