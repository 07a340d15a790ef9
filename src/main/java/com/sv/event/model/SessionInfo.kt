/*
 * One app-use session. store() keeps it in the SDK preferences under the keys the session restore
 * reads back (session_id, last_session_info_start_time, last_session_info_end_time,
 * is_resume_from_background).
 */
package com.sv.event.model

import com.sv.utils.SpUtils
import java.util.UUID

class SessionInfo(
    val sessionId: UUID = UUID.randomUUID(),
    val startTime: Long = System.currentTimeMillis(),
    var endTime: Long = 0L,
    var isResumeFromBackground: Boolean = false
) {
    var isRenewed: Boolean = false
    var lastEventTime: Long = 0L

    /**
     * Ends the session at its last event time and stores it.
     */
    fun update() {
        endTime = lastEventTime
        store()
    }

    fun store() {
        SpUtils.getPrefs().edit()
            .putString("session_id", sessionId.toString())
            .putLong("last_session_info_start_time", startTime)
            .putLong("last_session_info_end_time", endTime)
            .putBoolean("is_resume_from_background", isResumeFromBackground)
            .apply()
    }
}
