/*
 * Represents the large files screen as loading, empty, or finished with its list of wrapped large
 * files.
 */
package com.garroria.toolbox.cleaner.state

import com.garroria.toolbox.cleaner.model.ui.ListLargeFileWrapper

sealed interface LargeFilesState {
    data object Loading : LargeFilesState

    data object Empty : LargeFilesState

    data class Finish(
        val largeFiles: List<ListLargeFileWrapper>,
    ) : LargeFilesState
}
