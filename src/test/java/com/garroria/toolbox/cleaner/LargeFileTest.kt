/*
 * Robolectric test of the large-files job as driven from its screen. It grants all-files access
 * through the shadow app ops, writes three files of 12, 11 and 10 MiB on external storage and
 * launches LargeFileActivity. It waits for three rows, checks the size order both ways, and checks
 * that clean with nothing selected only shows a toast. It then selects two files, cleans, and
 * expects the completed fragment, the two files deleted and their 22 MiB total on screen.
 */
package com.garroria.toolbox.cleaner

import android.app.AppOpsManager
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garroria.toolbox.cleaner.databinding.ItemLargeFilesBinding
import com.garroria.toolbox.cleaner.ui.acts.key.LargeFileActivity
import com.garroria.toolbox.cleaner.ui.adas.ViewBindingViewHolder
import com.garroria.toolbox.cleaner.ui.frags.completed.LargeFileCompletedFragment
import com.garroria.toolbox.cleaner.ui.frags.key.LargeFileFragment
import com.garroria.toolbox.cleaner.util.ConvertUtil
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** The large-files job from its screen: list in size order, sort, select, clean, completed. */
@RunWith(RobolectricTestRunner::class)
class LargeFileTest {

    /**
     * mib shl 20 is mib × 1048576 bytes, for example 12 → 12582912. All three sizes reach 10 MiB,
     * the least size FileScanTest shows the scan keeping.
     */
    private fun file(path: String, mib: Long) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        RandomAccessFile(this, "rw").use { it.setLength(mib shl 20) }
    }

    /**
     * An empty list until the list view exists; only laid-out children are read.
     */
    private fun rows(activity: LargeFileActivity): List<ItemLargeFilesBinding> {
        val list = activity.findViewById<RecyclerView>(R.id.ct_list) ?: return emptyList()
        return (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as ViewBindingViewHolder<*>).binding as ItemLargeFilesBinding
        }
    }

    private fun names(activity: LargeFileActivity) = rows(activity).map { it.titleText.text.toString() }

    @Test
    fun listedInSizeOrder_sortFlips_selectedAreDeletedAndCompletedShowsTotal() {
        val app = AppRun.startProcess()
        // The all-files check looks at the first external volume.
        ShadowEnvironment.addExternalDir("sdcard")
        // Allows MANAGE_EXTERNAL_STORAGE for this app's uid, so the permission check passes and
        // the scan runs.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED,
        )
        // Clears toasts from earlier tests, so the latest toast read below comes from this one.
        ShadowToast.reset()
        val big = file("Movies/big.mp4", 12)
        val middle = file("Download/middle.bin", 11)
        val small = file("Music/small.mp3", 10)
        val activity = AppRun.launch(LargeFileActivity::class.java)
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.content_frame) }
        // The scan runs on background threads, so the wait allows up to 120 s of simulated time.
        assertTrue(AppRun.until(120_000) { screen() is LargeFileFragment && names(activity).size == 3 })

        // Ascending by size: small 10, middle 11, big 12 MiB.
        val bySize = listOf("small.mp3", "middle.bin", "big.mp4")
        val first = names(activity)
        // The selected direction orders by size: Desc lists the largest first.
        assertEquals(if (activity.findViewById<View>(R.id.ct_desc).isSelected) bySize.reversed() else bySize, first)
        activity.findViewById<View>(R.id.ct_sort).performClick()
        assertTrue(AppRun.until { names(activity) == first.reversed() })

        // Nothing selected yet: clean only shows the toast.
        activity.findViewById<View>(R.id.ct_clean).performClick()
        AppRun.idle(1_000)
        assertEquals(activity.getString(R.string.toolbox_common_text_no_cleaning), ShadowToast.getTextOfLatestToast())
        // The screen stays on the list after the toast, with no cleaning started.
        assertTrue(screen() is LargeFileFragment)

        // Selects big and small and leaves middle unselected.
        rows(activity).filter { it.titleText.text != "middle.bin" }.forEach { it.root.performClick() }
        AppRun.idle(500)
        activity.findViewById<View>(R.id.ct_clean).performClick()
        assertTrue(AppRun.until(120_000) { screen() is LargeFileCompletedFragment })
        // Only the selected files are deleted from storage.
        assertTrue(!big.exists() && !small.exists() && middle.exists())
        // The total shown is 12 + 10 = 22 MiB, formatted the same way the app formats it.
        assertTrue(AppRun.texts(activity).any { it.contains(ConvertUtil.formatFileSize(22L shl 20)) })
    }
}
