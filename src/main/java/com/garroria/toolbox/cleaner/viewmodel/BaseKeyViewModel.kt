/*
 * Runs a shared scan flow for key screens and stores per-function timestamps. scan() sets the
 * state to Loading. It then runs the subclass's runScan on the IO dispatcher alongside an
 * ad-readiness check, and sets Finish once both have ended. record saves the current time under a
 * FuncType key. funcViewUseCase and adAdapter must be assigned before record or scan is called.
 */
package com.garroria.toolbox.cleaner.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garroria.toolbox.cleaner.ad.AdAdapter
import com.garroria.toolbox.cleaner.di.FullScreenAdType
import com.garroria.toolbox.cleaner.ext.launchCheckAd
import com.garroria.toolbox.cleaner.state.KeyState
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.usecase.DifferentDayFilter
import com.garroria.toolbox.cleaner.usecase.FuncViewUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

abstract class BaseKeyViewModel : ViewModel() {

    lateinit var funcViewUseCase: FuncViewUseCase
    lateinit var adAdapter: AdAdapter

    /**
     * Holds the latest scan's work job so a new scan can cancel it. It is cleared after Finish.
     */
    private var scanJob: Job? = null

    protected val timeoutMillis = 6000L
    protected val adCheckDelayMillis = 2000L
    protected val intervalMillis = 1000L

    private val mutableState = MutableStateFlow<KeyState>(KeyState.Initial)

    /**
     * 状态
     */
    val state: StateFlow<KeyState> = mutableState.asStateFlow()

    /**
     * 记录做过某件事
     */
    fun record(func: FuncType) {
        viewModelScope.launch {
            val now = System.currentTimeMillis()
            // The time is read once, so the stored value and the filter receive the same instant.
            funcViewUseCase.preferenceRepo.setLong(func.key, now, DifferentDayFilter(now))
        }
    }

    /**
     * 扫描
     */
    fun scan() {

        viewModelScope.launch {
            // Cancelling and joining the previous scan before it reaches Loading keeps an older
            // scan's coroutines from overlapping the new one.
            scanJob?.let {
                if (it.isActive) {
                    it.cancel()
                    it.join()
                }
            }

            // 更改状态到进入中
            setState(KeyState.ScanState.Loading)

            // 开始真正操作
            val job = launch {
                // Both children start together and joinAll waits for each, so Finish waits for the
                // ad check as well as runScan.
                listOf(
                    launch(Dispatchers.IO) {
                        runScan()
                    },

                    launchCheckAd(adCheckDelayMillis, timeoutMillis, intervalMillis) {
                        adAdapter.isAdReady(FullScreenAdType.INTER)
                    }
                ).joinAll()
            }

            scanJob = job
            job.join()
            // If scan A runs and scan B is called, B cancels A's job, A's join returns with
            // isCancelled true, and A exits without setting Finish.
            if (job.isCancelled || scanJob !== job) return@launch

            // 更改状态到进入后
            setState(KeyState.ScanState.Finish)
            scanJob = null
        }
    }

    /**
     * Called on Dispatchers.IO from scan.
     */
    protected abstract suspend fun runScan()

    protected fun setState(newState: KeyState) {
        // StateFlow ignores a value equal to the current one, so repeating a state emits nothing.
        mutableState.update { newState }
    }
}
