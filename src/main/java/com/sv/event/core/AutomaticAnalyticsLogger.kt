/*
 * Builds SessionStart and SessionEnd events from session and screen info and hands them to
 * AppEventQueue. Both events carry cat 1, which keeps them in the batch when the uploader is
 * configured to send only that category.
 */
package com.sv.event.core

import android.os.Bundle

import com.sv.event.EventSdk
import com.sv.event.model.AppEvent
import com.sv.event.model.ScreenInfo
import com.sv.event.model.SessionInfo
import com.sv.utils.PackageUtils

object AutomaticAnalyticsLogger {
    fun logSessionStart(sessionInfo: SessionInfo, screenInfo: ScreenInfo) {
        val parameters = Bundle()

        val screenName = screenInfo.screenName
        val screenTitle = screenInfo.screenTitle
        val isResumeFromBackground = sessionInfo.isResumeFromBackground

        parameters.putString("session_id", sessionInfo.sessionId.toString())
        parameters.putString("screen_id", screenInfo.screenId.toString())
        parameters.putString("screen_name", screenName)
        parameters.putString("screen_title", screenTitle)
        parameters.putBoolean("is_resume_from_background", isResumeFromBackground)

        val event = AppEvent()
        event.event = "SessionStart"
        event.cat = 1
        // Requires EventSdk.context to be set beforehand; the non-null assertion throws otherwise.
        event.dbg = PackageUtils.isDebuggable(EventSdk.context!!)
        event.data = parameters
        AppEventQueue.addEvent(event)
    }

    fun logSessionEnd(sessionInfo: SessionInfo, screenInfo: ScreenInfo) {
        val parameters = Bundle()

        val screenName = screenInfo.screenName
        // An endTime of 0 means the session has not ended, so the duration is reported as 0.
        // Example: startTime 1000 and endTime 4500 give duration_ms 3500.
        val sessionDuration: Long = if (sessionInfo.endTime != 0L) {
            sessionInfo.endTime - sessionInfo.startTime
        } else 0

        parameters.putString("session_id", sessionInfo.sessionId.toString())
        parameters.putString("screen_id", screenInfo.screenId.toString())
        parameters.putString("screen_name", screenName)
        parameters.putString("screen_title", screenInfo.screenTitle)
        parameters.putLong("duration_ms", sessionDuration)
        val event = AppEvent()
        event.event = "SessionEnd"
        event.cat = 1
        event.dbg = PackageUtils.isDebuggable(EventSdk.context!!)
        event.data = parameters
        AppEventQueue.addEvent(event)
    }
}
