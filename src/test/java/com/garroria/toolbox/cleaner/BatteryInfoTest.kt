/*
 * Robolectric test of the battery status screen. It launches BatteryInfoActivity, waits for the
 * BatteryStatusFragment view, then sends two battery broadcasts. After each one it polls until the
 * five texts match what expected derives from the same intent. expected builds a BatteryInfo and
 * calls BatteryStatusSupplier, so the texts come from the app's own formatting.
 */
package com.garroria.toolbox.cleaner

import android.content.Intent
import android.widget.TextView
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.model.BatteryInfo
import com.garroria.toolbox.cleaner.model.BatteryStatusSupplier
import com.garroria.toolbox.cleaner.ui.acts.key.BatteryInfoActivity
import com.garroria.toolbox.cleaner.ui.frags.key.BatteryStatusFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Battery info from Main's task: the status screen shows what the battery broadcasts carry. */
@RunWith(RobolectricTestRunner::class)
class BatteryInfoTest {

    /** A battery broadcast under the keys the receiver reads (hidden: they may coincide, the last put wins). */
    private fun broadcast(level: Int, scale: Int, temp: Int, volt: Int, health: Int, status: Int) =
        Intent(XorConstants.xorConstant30).putExtra(XorConstants.xorConstant44, "Li-ion")
            .putExtra(XorConstants.xorConstant39, level).putExtra(XorConstants.xorConstant41, scale)
            .putExtra(XorConstants.xorConstant43, temp).putExtra(XorConstants.xorConstant42, volt)
            .putExtra(XorConstants.xorConstant45, health).putExtra(XorConstants.xorConstant40, status)

    /** What the screen should show for [intent], read back under the receiver's keys. */
    private fun expected(intent: Intent): List<String> {
        // A key missing from the intent reads as 0.
        fun int(key: String) = intent.getIntExtra(key, 0)
        // For the first broadcast: level 80 × 100.0 / scale 100 = 80.0, temperature 315 / 10.0 =
        // 31.5, and voltage 4200 / 1000.0 = 4.2.
        val info = BatteryInfo(int(XorConstants.xorConstant39) * 100.0 / int(XorConstants.xorConstant41),
            int(XorConstants.xorConstant43) / 10.0, int(XorConstants.xorConstant42) / 1000.0, "", 0.0,
            int(XorConstants.xorConstant45), int(XorConstants.xorConstant40))
        // Gives "31.5°C", "4.2 V" and "80%", since toInt drops the fraction. The list order pairs
        // supplier index 0 with health_text and index 1 with status_text.
        return listOf("${info.temperature}°C", "${info.voltage} V", "${info.power.toInt()}%",
            BatteryStatusSupplier(info, 0).invoke() as String, BatteryStatusSupplier(info, 1).invoke() as String)
    }

    /**
     * A missing view yields null, so the comparison just fails and the poll keeps waiting.
     */
    private fun shown(activity: BatteryInfoActivity) = listOf(R.id.temperature_text, R.id.voltage_text, R.id.percent_text,
        R.id.health_text, R.id.status_text).map { activity.findViewById<TextView>(it)?.text?.toString() }

    @Test
    fun broadcastsFillAndUpdateTheStatusScreen() {
        val app = AppRun.startProcess()
        val activity = AppRun.launch(BatteryInfoActivity::class.java)
        // The fragment is found by its simple class name as tag. Having a view means its text
        // fields can be read.
        assertTrue(AppRun.until(30_000) {
            activity.supportFragmentManager.findFragmentByTag(BatteryStatusFragment::class.java.simpleName)?.view != null
        })
        val first = broadcast(80, 100, 315, 4200, 2, 2)
        app.sendBroadcast(first)
        assertTrue(AppRun.until { shown(activity) == expected(first) })
        val second = broadcast(45, 100, 402, 3900, 3, 5)
        app.sendBroadcast(second)
        assertTrue(AppRun.until { shown(activity) == expected(second) })
        // Makes sure the second broadcast changes the screen, so the second wait cannot pass on
        // the first broadcast's texts.
        assertTrue(expected(first) != expected(second))
    }
}
