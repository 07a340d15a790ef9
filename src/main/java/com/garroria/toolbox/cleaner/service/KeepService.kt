/*
 * A Firebase messaging service that ignores every incoming message; the lint suppression covers
 * its missing token-refresh override.
 */
package com.garroria.toolbox.cleaner.service

import android.annotation.SuppressLint
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
@AndroidEntryPoint
class KeepService : Hilt_KeepService() {
    override fun onMessageReceived(message: RemoteMessage) = Unit
}
