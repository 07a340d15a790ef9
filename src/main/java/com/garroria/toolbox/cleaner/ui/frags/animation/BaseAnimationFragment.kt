/*
 * Base fragment for animation screens, where each subclass supplies the path of its animation.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation

import androidx.activity.addCallback
import androidx.viewbinding.ViewBinding
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ui.frags.BaseFragment

abstract class BaseAnimationFragment<VB : ViewBinding> : BaseFragment<VB>() {
    abstract val animationPath: String

    override fun initialize() {
        super.initialize()
        // The empty callback takes every back press while the owner is at least started, so back
        // does not leave the screen mid-animation.
        activity?.onBackPressedDispatcher?.addCallback(getLifecycleOwnerOrSelf()) {}
    }
}
