/*
 * Robolectric tests of the notifications that TopService posts and of what their clicks open.
 * setUp starts the process, sets the simulated clock to the real time and starts the service,
 * whose NotificationHelper the tests read through helper(). The first test checks the clean advice
 * on the tool notification, then follows its battery button through ReCallActivity and
 * SplashActivity to BatteryInfoActivity. The second test launches ReCallActivity as a push click
 * would and checks the cancel, the reset counter and the function opened. The third test checks
 * the time stored on a screen-unlock broadcast.
 */
package com.garroria.toolbox.cleaner

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Parcelable
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.helper.NotificationHelper
import com.garroria.toolbox.cleaner.service.TopService
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.PushType
import com.garroria.toolbox.cleaner.type.SourceType
import com.garroria.toolbox.cleaner.type.SourceType.Companion.addSourceType
import com.garroria.toolbox.cleaner.ui.acts.ReCallActivity
import com.garroria.toolbox.cleaner.ui.acts.SplashActivity
import com.garroria.toolbox.cleaner.ui.acts.key.AppProcessActivity
import com.garroria.toolbox.cleaner.ui.acts.key.BatteryInfoActivity
import com.garroria.toolbox.cleaner.ui.acts.key.UselessFileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** The tool notification, its bar buttons and push clicks through ReCallActivity, and the screen-unlock time. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppRun.CLOCKED])
class NotificationTest {
    private lateinit var app: Application
    private lateinit var service: ServiceController<TopService>

    @Before
    fun setUp() {
        app = AppRun.startProcess()
        // The screens' clock (simulated) set to the date the helpers read, so both see the same day.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // TopService started as the system starts a service; its helper is the app's singleton.
        service = Robolectric.buildService(TopService::class.java).create().startCommand(0, 1)
    }

    private fun helper(): NotificationHelper = service.get().notificationHelper

    /**
     * The shadow manager can look up posted notifications by id.
     */
    private fun manager() = shadowOf(app.getSystemService(NotificationManager::class.java))

    /** The tool notification's content as the status bar lays it out. */
    private fun toolView(): View = manager().getNotification(2573).contentView.apply(app, FrameLayout(app))

    @Test
    fun toolNotificationAdvisesCleanByLastJunkViewAndButtonsOpenFunctions() {
        // The service posted the tool notification as soon as it started, on this channel.
        assertEquals("CLEANER_TOOLKIT_TOOL", manager().getNotification(2573).channelId)
        // Opening the junk-file screen counts as a recent clean view, so the rebuilt notification
        // hides the advice.
        AppRun.launch(UselessFileActivity::class.java)
        AppRun.idle(500)
        // Each new start id makes the service command run again and rebuild the notification.
        service.startCommand(0, 2)
        assertEquals(View.GONE, toolView().findViewById<View>(R.id.clean_advice).visibility)
        // 3 × 86_400_000 = 259_200_000 ms, which stores a last clean view three days back.
        helper().getSpUtils().put("CLEANER_TOOLKIT_CLEAN_VIEW", System.currentTimeMillis() - 3 * 86_400_000L)
        service.startCommand(0, 3)
        val view = toolView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.clean_advice).visibility)

        view.findViewById<View>(R.id.notification_bar_battery).performClick()
        // The button's click started an activity from the app context. It is built here as the
        // system would start it.
        val recall = Robolectric.buildActivity(ReCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val splash = AppRun.follow(recall) as SplashActivity
        assertEquals(SourceType.NOTIFICATION_BAR, splash.sourceType)
        assertEquals(FuncType.BATTERY_INFO, splash.funcType)
        // Lets the splash run its timed steps on the simulated clock before its next start is
        // followed.
        AppRun.idle(12_000)
        assertTrue(AppRun.followScreen(splash) is BatteryInfoActivity)
    }

    @Test
    fun pushClickCancelsItsNotificationResetsNotClickedCountAndOpensItsFunction() {
        val push = PushType.TIMER_RAM
        // Posts a notification under the push's own id, so its cancel can be seen.
        app.getSystemService(NotificationManager::class.java).notify(push.notificationId, Notification.Builder(app, "push").build())
        helper().getSpUtils().put("CLEANER_TOOLKIT_PUSH_NOT_CLICK_COUNT", 4)
        val recall = AppRun.launch(ReCallActivity::class.java, Intent(app, ReCallActivity::class.java)
            .addSourceType(SourceType.PUSH).putExtra("CLEANER_TOOLKIT_PUSH", push as Parcelable))
        // null means the click cancelled that push's notification.
        assertNull(manager().getNotification(push.notificationId))
        // The stored 4 is back to 0; the default -1 would show the key was removed instead.
        assertEquals(0, helper().getSpUtils().getInt("CLEANER_TOOLKIT_PUSH_NOT_CLICK_COUNT", -1))
        val splash = AppRun.follow(recall) as SplashActivity
        assertEquals(SourceType.PUSH, splash.sourceType)
        AppRun.idle(12_000)
        assertTrue(AppRun.followScreen(splash) is AppProcessActivity)
    }

    @Test
    fun screenUnlockStoresTimerPushTime() {
        // Taken before the broadcast, so the stored time must fall between this and the time read
        // after it.
        val before = System.currentTimeMillis()
        app.sendBroadcast(Intent(XorConstants.xorConstant36))
        AppRun.idle()
        assertTrue(helper().getSpUtils().getLong("CLEANER_TOOLKIT_TIMER_PUSH_LAST_SHOW_TIME", 0) in before..System.currentTimeMillis())
    }
}
