package com.garroria.toolbox.cleaner.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.annotation.CallSuper

abstract class BaseReceiver : BroadcastReceiver() {


    @CallSuper
    override fun onReceive(context: Context?, intent: Intent?) {
        // No implementation required in the base class
    }

}
