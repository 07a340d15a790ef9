/*
 * A scan view model whose runScan does nothing, so only the ad check delays Finish.
 */
package com.garroria.toolbox.cleaner.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NoneViewModel @Inject constructor() : BaseKeyViewModel() {

    override suspend fun runScan() {
    }
}
