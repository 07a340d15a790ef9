/*
 * Tests the launcher cold start (splash, agreement row, routing to Main), Main's dashboard
 * figures, a task tap, the return from background and starts that name a function. `@Config`
 * instruments `AppRun.CLOCKED`, so `AppRun.idle` pushes the splash's timed loading forward. A
 * fresh process starts before every test. `start()` idles 12 s, which these tests take as long
 * enough for the loading to end and the splash to route to Main, then follows that screen.
 */
package com.garroria.toolbox.cleaner

import android.app.Activity
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.os.Environment
import android.os.Parcelable
import androidx.core.content.IntentCompat
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.type.SourceType
import com.garroria.toolbox.cleaner.ui.acts.MainActivity
import com.garroria.toolbox.cleaner.ui.acts.SettingsActivity
import com.garroria.toolbox.cleaner.ui.acts.SplashActivity
import com.garroria.toolbox.cleaner.ui.acts.WebActivity
import com.garroria.toolbox.cleaner.ui.acts.key.BatteryInfoActivity
import com.garroria.toolbox.cleaner.util.ConvertUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/** The cold start (splash, agreement, routing), the dashboard, and the return to the foreground. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppRun.CLOCKED])
class SplashMainTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = AppRun.startProcess()
    }

    /**
     * A MAIN/LAUNCHER intent aimed at the splash, as a home-screen icon sends it.
     */
    private fun splash() = AppRun.launch(SplashActivity::class.java,
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(app, SplashActivity::class.java.name))

    /** A launcher start run to its end: the splash routes to Main. */
    private fun start(): MainActivity {
        val first = splash()
        AppRun.idle(12_000)
        return AppRun.followScreen(first) as MainActivity
    }

    /**
     * The counter reads viewed/total, for example "0/6" before any task is opened.
     */
    private fun count(main: MainActivity) = main.binding.tvTasksCount.text.toString()

    @Test
    fun firstRunAsksAgreementThenMainShowsDeviceFigures() {
        // Registers 1000 total blocks with 250 free and 250 available. Used is therefore 750
        // blocks, which gives the 75 % and used/total figures checked below.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250)
        // Sets 8 GiB total and 3 GiB available memory, so Main should show 5 GiB used of 8 GiB.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 8L shl 30; availMem = 3L shl 30 })
        val first = splash()
        AppRun.idle(500)
        val agree = first.binding.tvAgree
        assertEquals(View.VISIBLE, first.binding.ctAgreeLayout.visibility)
        // On a first run the agreement row is shown and already ticked.
        assertTrue(agree.isSelected)
        // The policy link opens the terms page.
        (agree.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(agree) }
        // The span starts `WebActivity` for a result, so it is read from the for-result queue.
        assertEquals(WebActivity::class.java.name, shadowOf(first).nextStartedActivityForResult.intent.component?.className)
        // Unticked, the loading ends but the splash waits; ticking it goes on to Main.
        agree.performClick()
        assertFalse(agree.isSelected)
        AppRun.idle(12_000)
        // After a full loading with the box unticked, no next screen was started.
        assertNull(AppRun.followScreen(first))
        agree.performClick()
        AppRun.idle(1_000)
        val main = AppRun.followScreen(first) as MainActivity
        // Routing to Main finishes the splash, so Back does not return to it.
        assertTrue(first.isFinishing)
        // The expected texts multiply block counts by the shadow's real block size, so the sizes
        // match whatever `StatFs` reports.
        val blockSize = android.os.StatFs(Environment.getExternalStorageDirectory().path).blockSizeLong
        // Main fills its figures asynchronously, so the test waits for the counter and the memory
        // text before reading them.
        assertTrue(AppRun.until { count(main) == "0/6" && main.binding.tvMemory.text.isNotEmpty() })
        assertEquals(6, main.binding.rvTasks.adapter!!.itemCount)
        assertEquals("75 %", main.binding.tvCleanPercent.text.toString())
        assertEquals("${ConvertUtil.formatFileSize(750 * blockSize)}/${ConvertUtil.formatFileSize(1000 * blockSize)}",
            main.binding.tvStorage.text.toString())
        assertEquals("${ConvertUtil.formatFileSize(5L shl 30)}/${ConvertUtil.formatFileSize(8L shl 30)}",
            main.binding.tvMemory.text.toString())
        // A later start has no agreement row and reaches Main after the loading.
        val later = splash()
        AppRun.idle(500)
        assertEquals(View.GONE, later.binding.ctAgreeLayout.visibility)
        AppRun.idle(12_000)
        assertTrue(AppRun.followScreen(later) is MainActivity)
    }

    @Test
    fun taskTapOpensFunctionAndCountsAsViewed() {
        val main = start()
        assertTrue(AppRun.until { count(main) == "0/6" })
        // Scrolls to the position equal to `BATTERY_INFO`'s ordinal so that row is bound and its
        // view holder exists.
        main.binding.rvTasks.scrollToPosition(FuncType.BATTERY_INFO.ordinal)
        AppRun.idle(100)
        main.binding.rvTasks.findViewHolderForAdapterPosition(FuncType.BATTERY_INFO.ordinal)!!.itemView.performClick()
        val battery = AppRun.followScreen(main)
        assertTrue(battery is BatteryInfoActivity)
        // Main stays under the opened function instead of finishing.
        assertFalse(main.isFinishing)
        // Opening the task raises the viewed count from 0 to 1 of 6.
        assertTrue(AppRun.until { count(main) == "1/6" })
    }

    @Test
    fun returningToForegroundShowsSplashThenGivesScreenBack() {
        val main = start()
        AppRun.idle(500)
        main.binding.ivSettings.performClick()
        val settings = AppRun.followScreen(main) as SettingsActivity
        AppRun.idle(500)
        // Pausing and stopping every screen puts the app in the background; the 2 s idle lets that
        // state take hold.
        AppRun.screens.forEach { it.pause().stop() }
        AppRun.idle(2_000)
        // Restarting the top screen brings the app back to the foreground, which makes Settings
        // start a splash.
        AppRun.screens.last().start().resume()
        AppRun.idle(100)
        val front = AppRun.followScreen(settings) as SplashActivity
        // The splash knows it was started by the return to the foreground.
        assertEquals(SourceType.FRONT, front.sourceType)
        AppRun.idle(12_000)
        assertTrue(front.isFinishing)
        // After its loading, this splash finishes without starting anything, so the Settings
        // screen underneath comes back to the top.
        assertNull(AppRun.followScreen(front))
        assertEquals(settings, AppRun.top())
    }

    @Test
    fun startWithFunctionOpensItAtOnceOrAfterStorageRefusalMain() {
        // Builds a start as from the notification bar, naming the function to open.
        fun splash(func: FuncType) = AppRun.launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java)
            .putExtra("CLEANER_TOOLKIT_SOURCE", SourceType.NOTIFICATION_BAR as Parcelable).putExtra("CLEANER_TOOLKIT_FUNC", func as Parcelable))
        // External storage without all-files access.
        ShadowEnvironment.addExternalDir("sdcard")
        // `MODE_ERRORED` refuses all-files access, so storage functions must ask first.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
            app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        val battery = splash(FuncType.BATTERY_INFO)
        AppRun.idle(12_000)
        assertTrue(AppRun.followScreen(battery) is BatteryInfoActivity)
        // Drains every for-result start the battery splash queued, so none leaks into the next
        // check.
        while (shadowOf(battery).nextStartedActivityForResult != null) Unit
        // A storage function asks for storage first; a refusal goes to Main.
        val large = splash(FuncType.LARGE_FILE_CLEAN)
        AppRun.idle(12_000)
        // Pops queued starts until the one that asks for `PermissionType.STORAGE`.
        val ask = generateSequence { shadowOf(large).nextStartedActivityForResult?.intent }
            .first { IntentCompat.getParcelableExtra(it, "CLEANER_TOOLKIT_TYPE", PermissionType::class.java) == PermissionType.STORAGE }
        // Answers that request with result `false`, a refusal.
        shadowOf(large).receiveResult(ask, Activity.RESULT_OK, Intent()
            .putExtra("CLEANER_TOOLKIT_TYPE", PermissionType.STORAGE as Parcelable).putExtra("CLEANER_TOOLKIT_RESULT", false))
        assertTrue(AppRun.followScreen(large) is MainActivity)
    }
}
