/*
 * Adds or removes size entries in a selection map held by a fragment's view model. Mode 0 targets
 * a PhotoCompressionFragment's selectedSizes, and other modes target a UselessFileFragment's
 * selectedFilesState. Both branches read the current map, build a new one and retry compareAndSet
 * until no concurrent update has intervened.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import com.garroria.toolbox.cleaner.type.UselessFileType

class SizeMapUpdater(
    private val fragment: BaseKeyFragment<*>,
    private val mode: Int,
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?): Unit = when (mode) {
        0 -> {
            val map = p1 as Map<String, Long>
            val selected = p2 as Boolean
            val mutableState = (fragment as PhotoCompressionFragment).viewModel.selectedSizes
            var oldValue: Map<String, Long>
            var newValue: Map<String, Long>
            do {
                oldValue = mutableState.value
                // Selecting merges the entries and overwrites sizes for keys already present.
                // Deselecting drops those keys whatever their sizes: {a=1} plus {a=5, b=2} gives
                // {a=5, b=2}, and removing {a=0} then gives {b=2}.
                newValue = if (selected) {
                    oldValue + map
                } else {
                    oldValue - map.keys
                }
            } while (!mutableState.compareAndSet(oldValue, newValue))
            Unit
        }

        else -> {
            val map = p1 as Map<Pair<UselessFileType, String>, Long>
            val selected = p2 as Boolean
            // Same rules as above, keyed by a pair of file type and path.
            val mutableState = (fragment as UselessFileFragment).viewModel.selectedFilesState
            var oldValue: Map<Pair<UselessFileType, String>, Long>
            var newValue: Map<Pair<UselessFileType, String>, Long>
            do {
                oldValue = mutableState.value
                newValue = if (selected) {
                    oldValue + map
                } else {
                    oldValue - map.keys
                }
            } while (!mutableState.compareAndSet(oldValue, newValue))
            Unit
        }
    }
}
