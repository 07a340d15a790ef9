package com.sv.event.core

import com.sv.event.model.AppEvent
import com.sv.event.net.Callback

/**
 * Returns a failed batch to disk with its reason, so the next flush loads and retries it.
 */
class AppEventSendCallback(val events: List<AppEvent>) : Callback {
    override fun onFailure(failReason: String) {
        AppEventStore.addFailedEvents(failReason, events)
    }
}
