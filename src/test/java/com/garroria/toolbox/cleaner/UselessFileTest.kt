/*
 * Tests the junk-file job under Robolectric: scan, the group list, group expand and deselect,
 * clean and the completed screen. `setUp` grants all-files access, turns usage access off and
 * writes two extension-less files plus one `.apk` file. `scanned()` launches the activity and
 * waits for the APK group row, and `rows()` reads the bindings of the view holders currently
 * attached. The two junk files sum to 10 + 5 = 15 bytes, the figure the group, the clean and the
 * completed screen must all show.
 */
package com.garroria.toolbox.cleaner

import android.app.AppOpsManager
import android.app.Application
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garroria.toolbox.cleaner.model.ui.ListUselessFileWrapper
import com.garroria.toolbox.cleaner.databinding.ItemUselessFilesChildBinding
import com.garroria.toolbox.cleaner.databinding.ItemUselessFilesGroupBinding
import com.garroria.toolbox.cleaner.ui.acts.key.UselessFileActivity
import com.garroria.toolbox.cleaner.ui.adas.UselessFilesAdapter
import com.garroria.toolbox.cleaner.ui.adas.ViewBindingViewHolder
import com.garroria.toolbox.cleaner.ui.frags.completed.UselessFileCompletedFragment
import com.garroria.toolbox.cleaner.ui.frags.key.UselessFileFragment
import com.garroria.toolbox.cleaner.util.ConvertUtil
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/**
 * The junk job from its screen: scan, the groups list, clean and the completed screen. The junk
 * extensions are hidden constants (""), so the scan counts non-empty files without an extension,
 * all as APK files.
 */
@RunWith(RobolectricTestRunner::class)
class UselessFileTest {
    private lateinit var app: Application
    /**
     * Files the scan should list and clean delete: two extension-less, non-empty files.
     */
    private lateinit var junk: List<File>
    /**
     * An `.apk` file of 100 bytes that must survive every clean; it would make the total 115 if it
     * were counted.
     */
    private lateinit var kept: File

    @Before
    fun setUp() {
        app = AppRun.startProcess()
        // The all-files check looks at the first external volume.
        ShadowEnvironment.addExternalDir("sdcard")
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        val uid = app.applicationInfo.uid
        ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // Usage access off: app caches stay out and only storage is walked.
        ops.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, uid, app.packageName, AppOpsManager.MODE_ERRORED)
        ShadowToast.reset()
        // The second file lies in a dot folder, so hidden folders are walked too.
        junk = listOf(file("Download/notes", 10), file(".thumbs/cache", 5))
        kept = file("Download/app.apk", 100)
    }

    private fun file(path: String, size: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        // Writes `size` zero bytes, so each file's length equals the given size.
        writeBytes(ByteArray(size))
    }

    private fun screen(activity: UselessFileActivity) = activity.supportFragmentManager.findFragmentById(R.id.content_frame)

    private fun rows(activity: UselessFileActivity): List<Any> {
        // Returns an empty list before the fragment has inflated its list, so polling can start at
        // once.
        val list = activity.findViewById<RecyclerView>(R.id.rv_files) ?: return emptyList()
        // Only attached children are read, so off-screen rows are missing here.
        return (0 until list.childCount).map { (list.getChildViewHolder(list.getChildAt(it)) as ViewBindingViewHolder<*>).binding }
    }

    private fun apkGroup(activity: UselessFileActivity) = rows(activity).filterIsInstance<ItemUselessFilesGroupBinding>()
        .firstOrNull { it.title.text == activity.getString(R.string.useless_file_apk) }

    private fun scanned(): UselessFileActivity {
        val activity = AppRun.launch(UselessFileActivity::class.java)
        // Waits up to 120 s, since the scan walks the whole external directory.
        assertTrue(AppRun.until(120_000) { screen(activity) is UselessFileFragment && apkGroup(activity) != null })
        return activity
    }

    @Test
    fun scanShowsJunkInItsGroup_cleanDeletesItAndCompletedShowsSize() {
        val activity = scanned()
        assertEquals(ConvertUtil.formatFileSize(15), apkGroup(activity)!!.sizeText.text.toString())
        // A selected size text means the group is ticked for cleaning.
        assertTrue(apkGroup(activity)!!.sizeText.isSelected)

        activity.findViewById<View>(R.id.btn_clean).performClick()
        assertTrue(AppRun.until(120_000) { screen(activity) is UselessFileCompletedFragment })
        // Clean removed exactly the junk files and left the `.apk` file.
        assertTrue(junk.none { it.exists() } && kept.exists())
        assertTrue(AppRun.texts(activity).any { it.contains(ConvertUtil.formatFileSize(15)) })
    }

    @Test
    fun groupExpandsAndDeselects_cleanWithNothingSelectedOnlyToasts() {
        val activity = scanned()
        apkGroup(activity)!!.root.performClick()
        AppRun.idle(500)
        // The adapter's items include rows that may be off screen, unlike `rows()`.
        val rows = (activity.findViewById<RecyclerView>(R.id.rv_files).adapter as UselessFilesAdapter).items
        assertEquals(setOf("notes", "cache"), rows.filterIsInstance<ListUselessFileWrapper.Child>().map { it.name }.toSet())
        // Like its group, a child row shows its size in the selectable size text.
        val childSizes = rows(activity).filterIsInstance<ItemUselessFilesChildBinding>().map { it.sizeText.text.toString() }
        assertTrue(childSizes.isNotEmpty() && childSizes.all { it in setOf(10L, 5L).map(ConvertUtil::formatFileSize) })

        // Tapping the size text toggles the group's selection off.
        apkGroup(activity)!!.sizeText.performClick()
        AppRun.idle(500)
        assertFalse(apkGroup(activity)!!.sizeText.isSelected)
        activity.findViewById<View>(R.id.btn_clean).performClick()
        AppRun.idle(1_000)
        // With nothing selected, clean only shows this toast, stays on the list and deletes
        // nothing.
        assertEquals(activity.getString(R.string.cleaner_toolkit_file_size), ShadowToast.getTextOfLatestToast())
        assertTrue(screen(activity) is UselessFileFragment)
        assertTrue(junk.all { it.exists() })
    }
}
