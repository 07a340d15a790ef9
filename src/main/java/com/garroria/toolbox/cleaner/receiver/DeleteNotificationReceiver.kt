package com.garroria.toolbox.cleaner.receiver

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeleteNotificationReceiver : BaseReceiver() {

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context?, intent: Intent?) {
        throw NullPointerException()
    }
}
