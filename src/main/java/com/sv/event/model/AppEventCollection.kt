/*
 * The events queued for the next upload.
 */
package com.sv.event.model

class AppEventCollection {
    val events: MutableList<AppEvent> = ArrayList()

    fun eventCount(): Int = events.size
}
