/*
 * Base for key fragments: fixes the insets type at 1 and logs the subclass's eventKey with
 * sourceType each time initialize runs.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import androidx.viewbinding.ViewBinding
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.ui.frags.BaseFragment
import javax.inject.Inject

abstract class BaseKeyFragment<VB : ViewBinding> : BaseFragment<VB>() {
    /**
     * 用来埋点
     */
    abstract val eventKey: String

    private val keyType: Int = 1

    @Inject
    lateinit var eventHelper: EventHelper

    final override fun getInsetsType(): Int = keyType


    final override fun initialize() {
        super.initialize()
        // Runs after super.initialize(), so eventHelper and eventKey must already be set.
        eventHelper.logEventWithSource(eventKey, sourceType)
    }
}
