/*
 * Dispatches on mode. Mode 0 logs a back-press event for a BatteryStatusFragment, and any other
 * mode toggles a path in a LargeFileFragment's selection set. The fragment is cast to match the
 * mode, so pairing a mode with the wrong fragment type throws a ClassCastException.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import androidx.activity.OnBackPressedCallback
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.helper.EventHelper

class BaseKeyHandler(
    private val fragment: BaseKeyFragment<*>,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit = when (mode) {
        0 -> {
            p1 as OnBackPressedCallback
            val fragment = fragment as BatteryStatusFragment
            fragment.eventHelper.logEventWithSource(
                XorConstants.batteryStatusBackEvent,
                fragment.sourceType
            )
            Unit
        }

        else -> {
            val str = p1 as String
            val mutableState = (fragment as LargeFileFragment).viewModel.selectedPaths
            var oldValue: Set<String>
            var newValue: Set<String>
            // Toggle the path in the selection set atomically.
            do {
                oldValue = mutableState.value
                val set = oldValue as Set<String>
                // For example, {a} with path b becomes {a, b}, and {a, b} with b becomes {a}.
                newValue = if (set.contains(str)) {
                    set - str
                } else {
                    set + str
                }
            } while (!mutableState.compareAndSet(oldValue, newValue))
            Unit
        }
    }
}
