package com.garroria.toolbox.cleaner

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import com.blankj.utilcode.util.Utils
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Runs the app as its host would under Robolectric: the process, started activities, the main looper. */
object AppRun {
    /** App code timed by System.currentTimeMillis (the splash): instrumented, it reads the simulated clock. */
    const val CLOCKED = "com.garroria.toolbox.cleaner.ui.acts"

    val screens = mutableListOf<ActivityController<out Activity>>()

    private var processObservers = emptyList<LifecycleObserver>()

    fun startProcess(): Application {
        val app = RuntimeEnvironment.getApplication()
        // The process lifecycle is a static: forget the activities an earlier test left started.
        val process = ProcessLifecycleOwner.get()
        listOf("startedCounter" to 0, "resumedCounter" to 0, "pauseSent" to true, "stopSent" to true).forEach { (name, value) ->
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }.set(process, value)
        }
        // and the observers the apps of earlier tests added (this app's came after the last snapshot).
        val registry = process.lifecycle as LifecycleRegistry
        processObservers.forEach { registry.removeObserver(it) }
        @Suppress("UNCHECKED_CAST")
        processObservers = (LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            .get(registry) as Iterable<Map.Entry<LifecycleObserver, Any>>).map { it.key }
        // androidx.startup caches its initializers in a static: start them again for this app.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // utilcode's provider would bind its helpers to this process's app (statics outlive a test).
        Utils.init(app)
        screens.clear()
        return app
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), type)): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        screens += controller
        return controller.get()
    }

    /** Lets the main looper run for [ms] of simulated time while background threads get real time. */
    fun idle(ms: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        do {
            looper.idleFor(Duration.ofMillis(minOf(left, 100)))
            Thread.sleep(20)
            left -= 100
        } while (left > 0)
        looper.idle()
    }

    /** Idles until [done] holds or [timeoutMs] of simulated time pass. */
    fun until(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        var waited = 0L
        while (!done()) {
            if (waited >= timeoutMs) return false
            idle(100)
            waited += 100
        }
        return true
    }

    /** Starts the activity that [from] asked for, as the system would; null if none. */
    @Suppress("UNCHECKED_CAST")
    fun follow(from: Activity): Activity? {
        val started = shadowOf(from).nextStartedActivityForResult ?: return null
        val name = started.intent.component?.className ?: return null
        val type = Class.forName(name) as Class<Activity>
        val controller = Robolectric.buildActivity(type, started.intent).setup()
        screens += controller
        return controller.get()
    }

    /** Like [follow], passing over activities started for a result (permission requests nobody answers here). */
    fun followScreen(from: Activity): Activity? {
        while (true) {
            val started = shadowOf(from).peekNextStartedActivityForResult() ?: return null
            if (started.requestCode < 0) return follow(from)
            shadowOf(from).nextStartedActivityForResult
        }
    }

    fun top(): Activity? = screens.lastOrNull { !it.get().isFinishing && !it.get().isDestroyed }?.get()

    /** The visible texts of a screen, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
