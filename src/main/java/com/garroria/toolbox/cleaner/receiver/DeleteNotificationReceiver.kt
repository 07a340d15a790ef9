/*
 * Receives broadcasts but only runs the superclass onReceive, which performs Hilt injection; it
 * declares nothing to inject and takes no action.
 */
package com.garroria.toolbox.cleaner.receiver

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteNotificationReceiver : Hilt_DeleteNotificationReceiver() {

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }
}
