package com.garroria.toolbox.cleaner.ext

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.garroria.toolbox.cleaner.util.LogUtil

/** Returns the view's [LifecycleOwner] when the view exists, otherwise this [Fragment]. */
internal fun Fragment.getLifecycleOwnerOrSelf(): LifecycleOwner = (
        runCatching { if (view != null) viewLifecycleOwner else this }.onFailure {
            // viewLifecycleOwner can throw when the view isn't ready; the result then falls back
            // to the fragment.
            LogUtil.logError(it.stackTraceToString())
        }
        ).getOrDefault(this)

/**
 * Launch [cls] helper function.
 */
internal infix fun Fragment.startActivityFromFragment(cls: Class<*>) {
    // A detached fragment has no context, so nothing launches; the empty lambda leaves the intent
    // unchanged.
    context?.startActivitySafely(cls, ({}))
}
