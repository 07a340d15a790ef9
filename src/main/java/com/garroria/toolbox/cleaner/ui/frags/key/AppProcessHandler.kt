/*
 * Wraps three AppProcessFragment callbacks, each taking one untyped argument, and picks the
 * behaviour by the mode fixed at construction. Each branch casts the argument to the type its
 * caller must pass, outside any try, so a wrong argument type throws a ClassCastException. The
 * branches use state the fragment owns: its result launcher, event helper and source type.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import android.content.Intent
import android.net.Uri
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.util.LogUtil
import kotlinx.coroutines.launch

// Mode 0 opens the package's screen, mode 1 handles back press, any other mode fills the tip extras.
class AppProcessHandler(
    private val fragment: AppProcessFragment,
    private val mode: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit = when (mode) {
        0 -> {
            val str = p1 as String
            try {
                // If the launch throws, the tips coroutine is never started and the error is only
                // logged. A failure inside the coroutine is not caught here.
                fragment.activityResultLauncher.launch(
                    Intent(XorConstants.packageIntentAction)
                        .setData(Uri.fromParts(XorConstants.packageUriScheme, str, null))
                )
                fragment.getLifecycleOwnerOrSelf().lifecycleScope.launch { fragment.showTips() }
            } catch (error: Throwable) {
                LogUtil.logError(error.stackTraceToString())
            }
            Unit
        }

        1 -> {
            // The cast only checks the argument. The callback itself is never used.
            p1 as OnBackPressedCallback
            fragment.eventHelper.logEventWithSource(
                XorConstants.appProcessBackEvent,
                fragment.sourceType
            )
            Unit
        }

        else -> {
            (p1 as Intent).apply {
                // The extras are written into the caller's own intent, which carries them once
                // this returns.
                putExtra(
                    "CLEANER_TOOLKIT_DESC",
                    fragment.getString(R.string.lib_txt_cashbalance)
                )
                putExtra(
                    "CLEANER_TOOLKIT_GOT_IT",
                    fragment.getString(R.string.str_i_got_it)
                )
            }
            Unit
        }
    }
}
