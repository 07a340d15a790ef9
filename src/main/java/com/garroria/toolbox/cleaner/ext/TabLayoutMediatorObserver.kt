/*
 * Ties a TabLayoutMediator to a Lifecycle. Building the observer attaches the mediator and adds
 * the observer to the lifecycle. On ON_DESTROY the observer detaches the mediator and removes
 * itself. bind() only builds the observer, and the lifecycle's observer list keeps the reference
 * to it.
 */
package com.garroria.toolbox.cleaner.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayoutMediator

class TabLayoutMediatorObserver(
    val tabLayoutMediator: TabLayoutMediator,
    lifecycle: Lifecycle
) : LifecycleEventObserver {

    init {
        // TabLayoutMediator throws if it is attached twice, so a mediator that is already attached
        // is left as it is.
        if (!tabLayoutMediator.isAttached) {
            tabLayoutMediator.attach()
        }
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_DESTROY) return
        // The check makes detach harmless if the mediator was detached by other means before
        // destroy.
        if (tabLayoutMediator.isAttached) {
            tabLayoutMediator.detach()
        }
        source.lifecycle.removeObserver(this)
    }

}

/** Attaches this mediator until lifecycle is destroyed. */
fun TabLayoutMediator.bind(lifecycle: Lifecycle) {
    TabLayoutMediatorObserver(this, lifecycle)
}
