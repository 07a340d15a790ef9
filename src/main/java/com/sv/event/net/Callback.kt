package com.sv.event.net

/**
 * Result of an event upload; only a failure is reported.
 */
interface Callback {
    fun onFailure(failReason: String) {}
}
