/*
 * Shows a DialogFragment after setting its private mDismissed and mShownByMe fields through
 * reflection. It then adds the dialog in a reordering-allowed transaction that is committed with
 * state loss allowed. Each of the three steps is wrapped on its own, so a failure is logged and
 * the later steps still run.
 */
package com.garroria.toolbox.cleaner.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garroria.toolbox.cleaner.util.LogUtil

/**
 * Shows [dialog] by resetting its dismissed/shown flags through reflection
 * and adding it in a new transaction.
 */
fun FragmentManager.showDialogSafely(dialog: DialogFragment, function: (DialogFragment) -> Unit) {
    runCatching {
        val declaredField = DialogFragment::class.java.getDeclaredField("mDismissed")
        declaredField.isAccessible = true
        declaredField.setBoolean(dialog, false)
    }.onFailure {
        LogUtil.logError(it.stackTraceToString())
    }
    runCatching {
        val declaredField = DialogFragment::class.java.getDeclaredField("mShownByMe")
        declaredField.isAccessible = true
        declaredField.setBoolean(dialog, true)
    }.onFailure {
        LogUtil.logError(it.stackTraceToString())
    }
    runCatching {
        beginTransaction().run {
            setReorderingAllowed(true)
            // The callback runs inside the open transaction before add, so it can adjust the
            // transaction or the dialog.
            function(dialog)
            add(dialog, dialog::class.java.simpleName)
            commitAllowingStateLoss()
        }
    }.onFailure {
        LogUtil.logError(it.stackTraceToString())
    }
}
