/*
 * Tracks whether the app is on its first launch by reading and clearing one PreferenceRepo flag
 * inside viewModelScope coroutines.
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
class SplashViewModel @Inject constructor(
    val preferenceRepo: PreferenceRepo
) : ViewModel() {
    fun getFirstLaunch(callback: suspend CoroutineScope.(Boolean) -> Unit) {
        viewModelScope.launch {
            // Passing true as the default means a missing key counts as a first launch; first()
            // delivers just one value.
            val firstLaunch = preferenceRepo.getBoolean("CLEANER_TOOLKIT_IS_FIRST_LAUNCH", true).first()
            callback(firstLaunch)
        }
    }

    fun setFirstLaunch() {
        viewModelScope.launch {
            // This write reports back to no one, since callers get no callback once the flag is
            // set.
            preferenceRepo.setBoolean("CLEANER_TOOLKIT_IS_FIRST_LAUNCH", false, ActionFunction(10))
        }
    }
}
