/*
 * Robolectric test of the running background apps screen. It installs testApps and launches
 * AppProcessActivity, then waits for rows. It expects exactly small and middle, the two packages
 * with neither FLAG_SYSTEM nor FLAG_STOPPED. It taps middle's stop button and checks the request
 * for a result that points at that package. After 500 ms of simulated time the tips activity must
 * start.
 */
package com.garroria.toolbox.cleaner

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.ItemRunningBackgroundAppsBinding
import com.garroria.toolbox.cleaner.ui.acts.TipsActivity
import com.garroria.toolbox.cleaner.ui.acts.key.AppProcessActivity
import com.garroria.toolbox.cleaner.ui.adas.ViewBindingViewHolder
import com.garroria.toolbox.cleaner.ui.frags.key.AppProcessFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Running background apps from Main's task: user apps that are not stopped, Stop opens the package's page then the tips. */
@RunWith(RobolectricTestRunner::class)
class AppProcessTest {

    /**
     * An empty list until the list view exists, so the wait below can poll it early. It covers
     * only the laid-out children.
     */
    private fun rows(activity: AppProcessActivity): List<ItemRunningBackgroundAppsBinding> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_apps) ?: return emptyList()
        return (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as ViewBindingViewHolder<*>).binding as ItemRunningBackgroundAppsBinding
        }
    }

    @Test
    fun listsRunningUserApps_stopOpensPackagePage() {
        AppRun.startProcess()
        installApps(*testApps)
        val activity = AppRun.launch(AppProcessActivity::class.java)
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.content_frame) }
        assertTrue(AppRun.until(60_000) { screen() is AppProcessFragment && rows(activity).isNotEmpty() })
        assertEquals(setOf("small", "middle"), rows(activity).map { it.title.text.toString() }.toSet())
        // The set check above would accept a duplicate row, so the row count is asserted too.
        assertEquals(2, rows(activity).size)

        rows(activity).first { it.title.text == "middle" }.stopButton.performClick()
        // The stop click is expected to start exactly this request for a result. Its action and
        // its package URI are compared below.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(XorConstants.packageIntentAction, request.action)
        assertEquals(Uri.fromParts(XorConstants.packageUriScheme, "org.example.middle", null), request.data)
        // Gives the screen's delayed start time to run before the tips start is read.
        AppRun.idle(500)
        assertEquals(TipsActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
