/*
 * Handles the two rating flags stored through PreferenceRepo. Each call launches on
 * viewModelScope, reads or writes one boolean key, then runs the caller's suspend callback in that
 * same coroutine, so the callback never runs if the ViewModel is cleared first.
 */
package com.garroria.toolbox.cleaner.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garroria.toolbox.cleaner.ad.ActionFunction
import com.garroria.toolbox.cleaner.repo.PreferenceRepo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SettingViewModel @Inject constructor(
    val preferenceRepo: PreferenceRepo
) : ViewModel() {
    fun getRateShown(callback: suspend CoroutineScope.(Boolean) -> Unit) {
        viewModelScope.launch {
            // first() takes one value from the flow and stops collecting, so the callback fires
            // once and not on later changes.
            val isShown = preferenceRepo.getBoolean("CLEANER_TOOLKIT_IS_RATE_SHOWN", false).first()
            callback(isShown)
        }
    }

    fun getRated(callback: suspend CoroutineScope.(Boolean) -> Unit) {
        viewModelScope.launch {
            val isRated = preferenceRepo.getBoolean("CLEANER_TOOLKIT_IS_RATED", false).first()
            callback(isRated)
        }
    }

    fun setRated(callback: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch {
            preferenceRepo.setBoolean("CLEANER_TOOLKIT_IS_RATED", true, ActionFunction(9))
            callback()
        }
    }
}
