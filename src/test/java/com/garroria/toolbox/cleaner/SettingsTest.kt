/*
 * Tests the settings screen's rate, share and terms rows under Robolectric. `rate()` opens the
 * rating dialog, lays its star bar out at a fixed size and lifts a finger over the chosen star.
 * Each test then pops the intent the activity started from the shadow and checks its action, data
 * and extras. `assertRated` checks what remains after any rating: the row only shows a toast and
 * opens no dialog.
 */
package com.garroria.toolbox.cleaner

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ui.acts.SettingsActivity
import com.garroria.toolbox.cleaner.ui.acts.WebActivity
import com.garroria.toolbox.cleaner.ui.dias.ScoreDialog
import com.garroria.toolbox.cleaner.view.ScoreBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Settings opened as Main's ivSettings opens it: rate (store or mail, then only a toast), share, terms. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Returns null once the dialog is dismissed or removed, which is how `rate()` detects the end
     * of the rating.
     */
    private fun dialog(activity: SettingsActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ScoreDialog>().firstOrNull { it.isAdded }

    /** Taps rate and lifts the finger over [stars] stars of the dialog's bar. */
    private fun rate(activity: SettingsActivity, stars: Int) {
        activity.findViewById<View>(R.id.rate_row).performClick()
        assertTrue(AppRun.until { dialog(activity)?.view != null })
        val bar = dialog(activity)!!.requireView().findViewById<ScoreBar>(R.id.score_bar)
        // Measuring and laying out by hand gives the bar a known 500 × 100 size even though the
        // dialog was never drawn, so touch coordinates map predictably.
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        bar.layout(0, 0, 500, 100)
        // One pixel short of `stars` × 100. For example, 5 gives x = 499, just inside the right
        // edge, and 2 gives 199.
        val x = stars * 100f - 1f
        val now = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up arrive at the same point and time, as a tap without movement.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, it, x, 50f, 0))
        }
        assertTrue(AppRun.until { dialog(activity) == null })
    }

    /** Once rated, rate only toasts. */
    private fun assertRated(activity: SettingsActivity) {
        // Clearing earlier toasts means only a toast from this tap can satisfy the wait.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.rate_row).performClick()
        assertTrue(AppRun.until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.rate_success) })
        assertNull(dialog(activity))
    }

    @Test
    fun fiveStarsOpenTheStoreAndMarkRated() {
        AppRun.startProcess()
        val activity = AppRun.launch(SettingsActivity::class.java)
        rate(activity, 5)
        // `nextStartedActivity` removes the intent from the shadow's queue, so later calls see
        // only later starts.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(XorConstants.rateIntentAction, store.action)
        assertEquals(Uri.parse(XorConstants.rateUriPrefix + activity.packageName), store.data)
        assertRated(activity)
    }

    @Test
    fun fewerStarsMail_shareChooser_termsWebPage() {
        AppRun.startProcess()
        val activity = AppRun.launch(SettingsActivity::class.java)
        rate(activity, 2)
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(XorConstants.feedbackIntentAction, mail.action)
        assertEquals(Uri.parse(XorConstants.feedbackUri), mail.data)
        // The expected feedback text carries the star count twice, once after the prefix and once
        // after the suffix: with 2 stars it is the app name, the prefix, " 2", the suffix and "
        // 2".
        assertEquals(activity.getString(R.string.app_name) + " " + XorConstants.feedbackRatingPrefix + " 2" +
            XorConstants.feedbackRatingSuffix + " 2", mail.getStringExtra(XorConstants.feedbackTextExtraKey))
        assertRated(activity)

        activity.findViewById<View>(R.id.share_row).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real share intent in `EXTRA_INTENT`, and that inner intent carries
        // the text.
        @Suppress("DEPRECATION") val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(XorConstants.appLinkPrefix + activity.packageName, share.getStringExtra(XorConstants.shareTextKey))

        activity.findViewById<View>(R.id.terms_row).performClick()
        // `AppRun.follow` resolves the started intent into the running next activity so its texts
        // can be read.
        val web = AppRun.follow(activity)
        assertTrue(web is WebActivity)
        assertTrue(AppRun.texts(web!!).contains(activity.getString(R.string.terms_title)))
    }
}
