/*
 * Forwards only KeyState.ScanState values to showScanState and drops every other state.
 * onStateChanged is final, so subclasses cannot override it.
 */
package com.garroria.toolbox.cleaner.ui.acts.key

import com.garroria.toolbox.cleaner.state.KeyState
import com.garroria.toolbox.cleaner.viewmodel.BaseKeyViewModel

abstract class BaseCommonKeyActivity<VM : BaseKeyViewModel> : BaseKeyActivity<VM>() {

    final override fun onStateChanged(state: KeyState) {
        if (state !is KeyState.ScanState) {
            return
        }

        showScanState(state)
    }

    abstract fun showScanState(state: KeyState.ScanState)

}
