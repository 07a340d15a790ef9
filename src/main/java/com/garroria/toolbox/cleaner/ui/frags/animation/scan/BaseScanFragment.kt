/*
 * Adds scan-event logging to the animation fragment. initialize first runs the parent's setup and
 * then logs eventName through the injected EventHelper, with or without the source type depending
 * on isDetailed.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan

import androidx.viewbinding.ViewBinding
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.ui.frags.animation.BaseAnimationFragment
import javax.inject.Inject

abstract class BaseScanFragment<VB : ViewBinding> : BaseAnimationFragment<VB>() {

    @Inject
    lateinit var eventHelper: EventHelper

    abstract val eventName: String

    abstract val isDetailed: Boolean

    override fun initialize() {
        super.initialize()
        if (isDetailed) {
            eventHelper.logEventWithSource(eventName, sourceType)
        } else {
            eventHelper.logEvent(eventName)
        }
    }
}
