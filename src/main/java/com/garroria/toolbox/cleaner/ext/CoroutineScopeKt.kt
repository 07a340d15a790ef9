package com.garroria.toolbox.cleaner.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Polls [block] every [interval] ms once [minAdTime] has passed,
 * until it returns true or [maxAdTime] is reached.
 */
internal fun CoroutineScope.launchCheckAd(
    minAdTime: Long,
    maxAdTime: Long,
    interval: Long,
    block: suspend CoroutineScope.() -> Boolean
): Job {
    // block runs on Dispatchers.Default, not the caller's dispatcher.
    return launch(context = coroutineContext + Dispatchers.Default) {
        val start = System.currentTimeMillis()
        while (true) {
            val currentTime = System.currentTimeMillis() - start

            // Example: min 1000, max 5000, interval 200 first calls block near 1000 ms, and the
            // last call comes at or after 5000 ms.
            if (currentTime >= minAdTime) {
                val result = block(this)
                if (result || currentTime >= maxAdTime) break
            }
            delay(interval)
        }
    }
}

/** Launches a job that completes after [expiredTime] ms. */
internal fun CoroutineScope.launchTimer(expiredTime: Long): Job {
    // Completion of this job marks expiry; cancel it to stop the timer early.
    return launch(context = coroutineContext + Dispatchers.Default) {
        delay(expiredTime)
    }
}
