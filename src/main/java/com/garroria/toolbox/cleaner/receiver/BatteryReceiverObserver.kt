/*
 * Unregisters a BatteryReceiver from the Context it was registered on when the given lifecycle
 * reaches ON_DESTROY, then detaches itself; with a null lifecycle it is never attached and does
 * nothing.
 */
package com.garroria.toolbox.cleaner.receiver

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class BatteryReceiverObserver(
    lifecycle: Lifecycle?,
    private val context: Context,
    private val receiver: BatteryReceiver
) : LifecycleEventObserver {

    init {
        lifecycle?.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            context.unregisterReceiver(receiver)
            source.lifecycle.removeObserver(this)
        }
    }
}
