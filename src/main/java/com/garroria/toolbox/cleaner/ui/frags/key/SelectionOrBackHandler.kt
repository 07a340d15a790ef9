/*
 * Toggles a package in AppManagerFragment's selected-package state when mode is 0, and for any
 * other mode logs the app manager back event with the fragment's source type.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import androidx.activity.OnBackPressedCallback
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.helper.EventHelper
import kotlinx.coroutines.flow.update

class SelectionOrBackHandler(val fragment: AppManagerFragment, val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val packageName = param as String
                // A present name is removed and an absent one added, so repeated calls with the
                // same name alternate.
                fragment.viewModel.selectedPackagesState.update { selectedPackages ->
                    if (packageName in selectedPackages) {
                        selectedPackages - packageName
                    } else {
                        selectedPackages + packageName
                    }
                }
            }

            else -> {
                // A param of another type throws ClassCastException.
                param as OnBackPressedCallback
                fragment.eventHelper.logEventWithSource(
                    XorConstants.appManagerBackEvent,
                    fragment.sourceType
                )
            }
        }
    }
}
