/*
 * Watches start and stop for the whole process through ProcessLifecycleOwner and publishes them as
 * a StateFlow. When the app returns to the foreground, it opens SplashActivity over the top
 * activity unless a splash or a full-screen ad is already showing. foregroundState is true while
 * the app is stopped and false while it is started, so the value is the reverse of what the name
 * suggests.
 */
package com.garroria.toolbox.cleaner.helper

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.garroria.toolbox.cleaner.ad.ActionFunction
import com.garroria.toolbox.cleaner.ext.startActivitySafely
import com.garroria.toolbox.cleaner.ui.acts.SplashActivity
import com.garroria.toolbox.cleaner.util.LogUtil
import com.sv.utils.FullScreenShowingHelper
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@Singleton
class AppLifeHelper(
    val context: Context
) : LifecycleEventObserver {

    /**
     * Starts true, becomes false on ON_START and true again on ON_STOP.
     */
    val foregroundState = MutableStateFlow(true)
    val foregroundFlow: StateFlow<Boolean> = foregroundState.asStateFlow()

    /** True while no activity of the app is started, the state in which pushes may show. */
    val isReady: StateFlow<Boolean> = foregroundFlow

    /**
     * When true, the next ON_START skips the splash launch, and that same ON_START resets the flag
     * to false.
     */
    var splashShown: Boolean = false

    // After the fields above: adding the observer may deliver ON_START at once, which reads them.
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun launchSplashIfNeeded(activity: Activity) {
        if (activity is SplashActivity || splashShown) return
        // A full-screen ad on display is not covered by the splash.
        if (FullScreenShowingHelper.showing) return
        val builder = ActionFunction(3)
        // A finishing or destroyed activity cannot start a new activity.
        if (activity.isFinishing || activity.isDestroyed) return
        // A failed start is logged, not thrown, so the lifecycle callback does not crash.
        runCatching {
            activity.startActivitySafely(SplashActivity::class.java, builder)
        }.onFailure { LogUtil.logError(it.stackTraceToString()) }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                foregroundState.update { false }
                // With no top activity the event returns here, and splashShown is not reset.
                val activity = ActivityUtils.getTopActivity() ?: return
                launchSplashIfNeeded(activity)
                // The reset comes after the launch check, so a suppressed launch uses up the flag.
                splashShown = false
            }

            Lifecycle.Event.ON_STOP -> foregroundState.update { true }
            else -> {}
        }
    }
}
