/*
 * Groups progress states into initial, scan (loading, finish) and clean (loading, finish,
 * completed), so callers can match a whole phase through its nested interface.
 */
package com.garroria.toolbox.cleaner.state

sealed interface KeyState {
    data object Initial : KeyState

    sealed interface ScanState : KeyState {
        data object Finish : ScanState
        data object Loading : ScanState
    }

    sealed interface CleanState : KeyState {
        data object Loading : CleanState

        data object Finish : CleanState

        data object Completed : CleanState
    }
}
