package com.garroria.toolbox.cleaner.ext

import androidx.fragment.app.FragmentActivity

/** Safely triggers the back press dispatcher of this [FragmentActivity] unless it is finishing or destroyed. */
internal fun FragmentActivity.triggerBackPress() {
    // Skipped during teardown so no back handling runs on a closing activity.
    if (!isFinishing && !isDestroyed) onBackPressedDispatcher.onBackPressed()
}
