/*
 * Keeps a page-change callback registered on a ViewPager2 for the life of a Lifecycle. Building
 * the observer registers the callback and adds the observer. On ON_DESTROY it unregisters the
 * callback and removes itself. The extension adds a lifecycle argument to the pager's own
 * registerOnPageChangeCallback.
 */
package com.garroria.toolbox.cleaner.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ViewPager2

class ViewPagerPageObserver(
    val viewPager: ViewPager2,
    val pageCallback: ViewPager2.OnPageChangeCallback,
    lifecycle: Lifecycle
) : LifecycleEventObserver {

    init {
        viewPager.registerOnPageChangeCallback(pageCallback)
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only destroy matters: the callback stays registered through stop and start.
        if (event != Lifecycle.Event.ON_DESTROY) return
        viewPager.unregisterOnPageChangeCallback(pageCallback)
        source.lifecycle.removeObserver(this)
    }

}

/** Registers callback on this pager until lifecycle is destroyed. */
fun ViewPager2.registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback, lifecycle: Lifecycle) {
    ViewPagerPageObserver(this, callback, lifecycle)
}
