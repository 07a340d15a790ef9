/*
 * Models the app manager screen as loading, empty, or finished with its app list and a total size.
 */
package com.garroria.toolbox.cleaner.state

import com.garroria.toolbox.cleaner.model.ui.ListAppWrapper

sealed interface AppManagerState {
    data object Loading : AppManagerState

    data object Empty : AppManagerState

    data class Finish(
        val apps: List<ListAppWrapper>,
        val totalSize: Long,
    ) : AppManagerState
}
