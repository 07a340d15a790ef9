/*
 * Application start-up: once Hilt injection has run in super.onCreate, it stores the application
 * context in a static field, subscribes to a messaging topic named after the package, and asks the
 * service helper to keep its service running.
 */
package com.garroria.toolbox.cleaner

import android.content.Context
import com.garroria.toolbox.cleaner.helper.ServiceHelper
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class CTApp : Hilt_CTApp() {
    @Inject
    lateinit var serviceHelper: ServiceHelper

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        FirebaseMessaging.getInstance().subscribeToTopic(packageName)
            .addOnCompleteListener { }
            .addOnFailureListener { }
            .addOnCanceledListener { }
        serviceHelper.ensureTopServiceRunning()
    }

    companion object {
        /**
         * lateinit, so any read before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
    }
}
