/*
 * Registers a back-press callback that fires once. It runs the caller's block, disables and
 * removes itself, then dispatches the press again so that the next callback or the default
 * handling acts on it.
 */
package com.garroria.toolbox.cleaner.ext

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun OnBackPressedDispatcher.oneTimeBackPressed(
    owner: LifecycleOwner,
    block: OnBackPressedCallback.() -> Unit
): OnBackPressedCallback? {
    // A destroyed owner gets no callback, and the caller receives null.
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return null
    }
    val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            block()
            // Disabling and removing the callback before the new dispatch keeps it from catching
            // its own press again.
            isEnabled = false
            remove()
            this@oneTimeBackPressed.onBackPressed()
        }
    }
    addCallback(owner, callback)
    return callback
}
