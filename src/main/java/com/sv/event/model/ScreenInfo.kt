/*
 * The screen (activity) in front, with the one shown before it.
 */
package com.sv.event.model

import java.util.UUID

class ScreenInfo {
    val screenId: UUID = UUID.randomUUID()
    var screenName: String? = null
    var screenTitle: String? = null
    var screenUri: String? = null
    var previousScreenId: UUID? = null
    var previousScreenName: String? = null
    var previousScreenTitle: String? = null
    val startTime: Long = System.currentTimeMillis()
}
