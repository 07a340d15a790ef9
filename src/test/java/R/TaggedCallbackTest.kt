package R

import android.app.Activity
import com.garroria.toolbox.cleaner.AppRun
import com.sv.base.BaseFullScreen
import com.sv.mediation.adapters.admob.Open
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The AdMob open adapter's delayed show (kind 17) when its ad is gone by then. */
@RunWith(RobolectricTestRunner::class)
class TaggedCallbackTest {
    @Test
    fun showWithNoAdLoaded_reloadsAndReportsFailure() {
        AppRun.startProcess()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val open = Open("unit", 0, 4, false)
        val results = mutableListOf<Boolean>()
        open.loadCallback = BaseFullScreen.FullScreenLoadCallBack { }
        open.showCallback = BaseFullScreen.FullScreenShowCallBack { results += it }
        TaggedCallback(17, open, activity).showFullScreenAd()
        assertEquals(listOf(false), results)
        // The reload replaced the earlier caller's load callback.
        assertNull(open.loadCallback)
    }
}
