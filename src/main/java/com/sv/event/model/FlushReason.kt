package com.sv.event.model

/**
 * Why the event queue is flushed.
 */
enum class FlushReason {
    EVENT_THRESHOLD,
    SESSION_CHANGE,
    TIMER
}
