/*
 * Launches a coroutine in the owner's lifecycleScope that runs the block each time the lifecycle
 * reaches the given state and cancels it when the lifecycle falls below that state.
 */
package com.garroria.toolbox.cleaner.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LifecycleOwner.repeatOn(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) {
    // A destroyed owner's lifecycleScope is already cancelled, so nothing is launched.
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    lifecycleScope.launch { repeatOnLifecycle(state, block) }
}
