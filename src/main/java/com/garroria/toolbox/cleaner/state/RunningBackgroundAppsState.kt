/*
 * Represents the running background apps list as loading, empty, or finished with the apps found.
 */
package com.garroria.toolbox.cleaner.state

import com.garroria.toolbox.cleaner.model.AppInfo

sealed interface RunningBackgroundAppsState {
    data object Loading : RunningBackgroundAppsState

    data object Empty : RunningBackgroundAppsState

    data class Finish(
        val apps: List<AppInfo>,
    ) : RunningBackgroundAppsState
}
