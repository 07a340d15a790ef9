/*
 * Runs a subclass's file cleanup while animating cleanProgress from 0 to 1 and moving the state
 * through Loading, Completed and Finish. clean() races a timer against both the IO cleanup and an
 * ad readiness check. The animation's final timeoutMillis2 always plays after Completed, and
 * Finish also waits for the ad check.
 */
package com.garroria.toolbox.cleaner.viewmodel

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.viewModelScope
import com.garroria.toolbox.cleaner.di.FullScreenAdType
import com.garroria.toolbox.cleaner.ext.launchCheckAd
import com.garroria.toolbox.cleaner.ext.launchTimer
import com.garroria.toolbox.cleaner.state.KeyState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.selects.select

abstract class BaseFileKeyViewModel : BaseKeyViewModel() {

    abstract fun runCleanup()

    abstract fun canStartClean(): Boolean

    /**
     * The running clean. A new clean() call cancels it first, and only the job still stored here
     * may set Finish.
     */
    private var cleanJob: Job? = null

    private val timeoutMillis2 = 2000L

    private val mutableState2 = MutableStateFlow(0F)
    val cleanProgress = mutableState2.asStateFlow()

    fun clean() {
        viewModelScope.launch {
            if (cleanJob?.isActive == true) {
                cleanJob?.cancelAndJoin()
            }
            setState(KeyState.CleanState.Loading)
            val job = launch {
                // Length of the first animation stretch. With a timeoutMillis of 5000 it is 3000,
                // so progress later jumps to 0.6 and the last 2000 ms take it to 1.0.
                val delayMillis = timeoutMillis - timeoutMillis2
                val progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                    interpolator = LinearInterpolator()
                    duration = timeoutMillis
                    addUpdateListener { animation -> (animation.animatedValue as? Float)?.let { mutableState2.value = it } }
                }
                // ValueAnimator must be started on a thread with a Looper.
                launch(Dispatchers.Main) { progressAnimator.start() }
                val cleanupJob = launch(Dispatchers.IO) { runCleanup() }
                val checkAdJob = launchCheckAd(adCheckDelayMillis, timeoutMillis, intervalMillis) {
                    adAdapter.isAdReady(FullScreenAdType.INTER)
                }
                // true when the timer ends before both the cleanup and the ad check are done
                val isTimeOut = select {
                    launchTimer(delayMillis).onJoin { true }
                    launch { joinAll(cleanupJob, checkAdJob) }.onJoin { false }
                }
                if (isTimeOut) {
                    // On timeout the progress freezes and only the cleanup is awaited, while the
                    // ad check keeps running.
                    if (progressAnimator.isStarted && progressAnimator.isRunning) progressAnimator.pause()
                    cleanupJob.join()
                }
                // Moves progress to the delayMillis point whether the tasks ended early or late.
                progressAnimator.currentPlayTime = delayMillis
                if (progressAnimator.isStarted && progressAnimator.isPaused) progressAnimator.resume()
                setState(KeyState.CleanState.Completed)
                joinAll(
                    launchTimer(timeoutMillis2),
                    checkAdJob
                )
            }
            cleanJob = job
            job.join()
            if (cleanJob === job && !job.isCancelled) {
                setState(KeyState.CleanState.Finish)
                cleanJob = null
            }
        }
    }

}
