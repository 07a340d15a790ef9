/*
 * Robolectric tests of PermissionContract and PermissionAutoCloseActivity. setUp adds an external
 * volume and sets all-files access to refused. requestStorage taps clean on MainActivity, skips to
 * the storage request and launches the permission screen with that intent. answer hands the
 * screen's result back to Main's ActivityResultRegistry as the system would. One test refuses in
 * the dialog, one grants while the settings page is open, and one follows the usage-stats app op
 * through the contract.
 */
package com.garroria.toolbox.cleaner

import android.app.Activity
import android.app.AppOpsManager
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.core.content.IntentCompat
import com.garroria.toolbox.cleaner.contract.PermissionContract
import com.garroria.toolbox.cleaner.helper.PermissionHelper
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.ui.acts.MainActivity
import com.garroria.toolbox.cleaner.ui.acts.PermissionAutoCloseActivity
import com.garroria.toolbox.cleaner.ui.acts.TipsActivity
import com.garroria.toolbox.cleaner.ui.acts.key.UselessFileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The permission contract and its screen, from Main's clean button. */
@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    private lateinit var app: Application
    private lateinit var ops: org.robolectric.shadows.ShadowAppOpsManager

    @Before
    fun setUp() {
        app = AppRun.startProcess()
        ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard")
        // Each test starts refused, so the clean button has to ask for storage.
        storage(AppOpsManager.MODE_ERRORED)
    }

    /**
     * Sets the all-files app op for this process's uid.
     */
    private fun storage(mode: Int) =
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, mode)

    /**
     * Reads the PermissionType that the contract put into the request intent.
     */
    private fun type(intent: Intent) =
        IntentCompat.getParcelableExtra(intent, "CLEANER_TOOLKIT_TYPE", PermissionType::class.java)

    /** Taps clean on Main and opens the storage request it started; returns the request too. */
    private fun requestStorage(main: MainActivity): Pair<PermissionAutoCloseActivity, Int> {
        main.binding.layoutClean.performClick()
        var request = shadowOf(main).nextStartedActivityForResult
        // Clean may start other requests first; those are passed over until the storage one.
        while (type(request.intent) != PermissionType.STORAGE) request = shadowOf(main).nextStartedActivityForResult
        // Drains plain starts, so later checks on Main see only what the answer causes.
        while (shadowOf(main).nextStartedActivity != null) Unit
        val perm = AppRun.launch(PermissionAutoCloseActivity::class.java, request.intent)
        AppRun.idle(100)
        // The request code is kept so that answer can deliver the result to the matching callback.
        return perm to request.requestCode
    }

    private fun answer(main: MainActivity, requestCode: Int, perm: Activity) {
        // The screen must have finished before its result is read.
        assertTrue(perm.isFinishing)
        main.activityResultRegistry.dispatchResult(requestCode, shadowOf(perm).resultCode, shadowOf(perm).resultIntent)
        // Lets Main's callback run before its starts are checked.
        AppRun.idle(100)
    }

    @Test
    fun storageRefusedAnswersFalseAndStartsNothing() {
        val main = AppRun.launch(MainActivity::class.java)
        val (perm, code) = requestStorage(main)
        // With access refused the screen shows its dialog and starts nothing.
        assertTrue(perm.storagePermissionNeedDialog.dialog!!.isShowing)
        assertNull(shadowOf(perm).nextStartedActivity)
        perm.storagePermissionNeedDialog.dialog!!.cancel()
        AppRun.idle(100)
        assertNull(shadowOf(perm).nextStartedActivity)
        assertEquals(Activity.RESULT_OK, shadowOf(perm).resultCode)
        // The default is true, so false proves the screen put a refusal into the result.
        assertFalse(shadowOf(perm).resultIntent.getBooleanExtra("CLEANER_TOOLKIT_RESULT", true))
        answer(main, code, perm)
        // A refusal leaves Main with nothing to open.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun storageGrantedWhileOnSettingsPageOpensJunkClean() {
        val main = AppRun.launch(MainActivity::class.java)
        val (perm, code) = requestStorage(main)
        // Confirming the dialog opens the settings page for a result.
        perm.storagePermissionNeedDialog.requireView().findViewById<View>(R.id.confirm_button).performClick()
        val settings = shadowOf(perm).nextStartedActivityForResult
        // The page's URI names this app's package.
        assertEquals(app.packageName, settings.intent.data?.schemeSpecificPart)
        // The screen stays open while the settings page is shown.
        assertFalse(perm.isFinishing)
        // The tips show 200 ms later with the storage text.
        AppRun.idle(300)
        // Passes over other starts until the tips activity.
        while (shadowOf(perm).peekNextStartedActivity()?.component?.className != TipsActivity::class.java.name) {
            shadowOf(perm).nextStartedActivity
        }
        val tips = AppRun.launch(TipsActivity::class.java, shadowOf(perm).nextStartedActivity)
        assertEquals(listOf(app.getString(R.string.str_storage_access_tips), app.getString(R.string.str_i_got_it)),
            AppRun.texts(tips).filter { it.isNotEmpty() })
        // Polling sees the grant and brings the screen back over the settings page.
        storage(AppOpsManager.MODE_ALLOWED)
        AppRun.idle(300)
        // Once the op is allowed, the screen starts itself again over the settings page.
        assertEquals(PermissionAutoCloseActivity::class.java.name, shadowOf(perm).nextStartedActivity.component?.className)
        // The settings page returns as the system does when its user leaves it, canceled with no
        // data.
        perm.activityResultRegistry.dispatchResult(settings.requestCode, Activity.RESULT_CANCELED, null)
        answer(main, code, perm)
        // A grant leads Main to open the junk-file screen.
        assertEquals(UselessFileActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun usageAccessFollowsAppOp() {
        val contract = PermissionContract(PermissionHelper(app))
        val usage = { mode: Int ->
            ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, mode)
            contract.getSynchronousResult(app, PermissionType.USAGE_STATS)?.value
        }
        // Allowed: the contract answers at once, with no screen needed.
        assertEquals(PermissionType.USAGE_STATS to true, usage(AppOpsManager.MODE_ALLOWED))
        // Refused: no synchronous result, so the contract's intent must be launched.
        assertNull(usage(AppOpsManager.MODE_ERRORED))
        // Not granted: the screen opens the usage access page and shows the usage tips.
        val perm = AppRun.launch(PermissionAutoCloseActivity::class.java,
            contract.createIntent(app, PermissionType.USAGE_STATS))
        assertFalse(perm.isFinishing)
        // The usage access page is started for a result; its request code is used to close it
        // below.
        val page = shadowOf(perm).nextStartedActivityForResult
        AppRun.idle(300)
        // Reads starts until the tips activity is found.
        val tips = generateSequence { shadowOf(perm).nextStartedActivity }.first { it.component?.className == TipsActivity::class.java.name }
        assertEquals(app.getString(R.string.str_usage_access_tips), tips.getStringExtra("CLEANER_TOOLKIT_DESC"))
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        AppRun.idle(300)
        // Closing the page after the grant lets the screen finish with its result.
        perm.activityResultRegistry.dispatchResult(page.requestCode, Activity.RESULT_CANCELED, null)
        // parseResult turns the screen's result back into the granted pair.
        assertEquals(PermissionType.USAGE_STATS to true,
            contract.parseResult(shadowOf(perm).resultCode, shadowOf(perm).resultIntent))
    }
}
