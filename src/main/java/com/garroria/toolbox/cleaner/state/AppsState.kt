package com.garroria.toolbox.cleaner.state

/**
 * The app list's selection: loading, no apps, apps but none selected, or the selected apps' total
 * size.
 */
sealed interface AppsState {
    data object Loading : AppsState

    data object Empty : AppsState

    data object SelectedEmpty : AppsState

    data class Selected(
        val size: Long,
    ) : AppsState
}
