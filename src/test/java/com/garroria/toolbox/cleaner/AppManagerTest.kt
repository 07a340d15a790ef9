/*
 * Robolectric test of the app manager screen. installApps writes a file of the given KiB count
 * into the cache directory and registers a package with the shadow package manager that points at
 * it. testApps holds five packages, and three of them carry no FLAG_SYSTEM. The test starts the
 * process, installs the packages and launches AppManagerActivity. It waits for the fragment to
 * show three rows, checks the size order both ways, selects two rows and expects exactly one
 * uninstall request per selected row. rows reads only the laid-out children of the list, which is
 * why the class asks for a tall screen.
 */
package com.garroria.toolbox.cleaner

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.ItemAppsBinding
import com.garroria.toolbox.cleaner.ui.acts.key.AppManagerActivity
import com.garroria.toolbox.cleaner.ui.adas.ViewBindingViewHolder
import com.garroria.toolbox.cleaner.ui.frags.key.AppManagerFragment
import com.garroria.toolbox.cleaner.util.ConvertUtil
import java.io.File
import java.io.RandomAccessFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Installs system, updated-system, user and stopped user packages, each with an APK of [kib] KiB. */
fun installApps(vararg apps: Triple<String, Int, Long>) {
    val app = RuntimeEnvironment.getApplication()
    apps.forEach { (name, flags, kib) ->
        val apk = File(app.cacheDir, "$name.apk").apply { RandomAccessFile(this, "rw").use { it.setLength(kib shl 10) } }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.$name"
            applicationInfo = ApplicationInfo().apply {
                packageName = "org.example.$name"
                nonLocalizedLabel = name
                this.flags = flags
                sourceDir = apk.path
                // This function never creates the data directory, so the APK is the only file it
                // makes for the package.
                dataDir = File(app.cacheDir, "no-data-$name").path
            }
        })
    }
}

/**
 * Sizes in KiB: system 40, updated 50, middle 200, small 100, stopped 300. Only middle, small and
 * stopped lack FLAG_SYSTEM, and stopped also carries FLAG_STOPPED.
 */
val testApps = arrayOf(
    Triple("system", ApplicationInfo.FLAG_SYSTEM, 40L),
    Triple("updated", ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP, 50L),
    Triple("middle", 0, 200L),
    Triple("small", 0, 100L),
    Triple("stopped", ApplicationInfo.FLAG_STOPPED, 300L),
)

/** App manager from Main's task: exactly the user apps, sorted both ways, one uninstall request per selected app. */
// A tall screen, so that every row of the list is laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class AppManagerTest {

    // Returns an empty list until the list view exists, so polling can call it before the fragment
    // is shown. It sees only rows attached as children, not every adapter item.
    private fun rows(activity: AppManagerActivity): List<ItemAppsBinding> {
        val list = activity.findViewById<RecyclerView>(R.id.rv_apps) ?: return emptyList()
        return (0 until list.childCount).map {
            (list.getChildViewHolder(list.getChildAt(it)) as ViewBindingViewHolder<*>).binding as ItemAppsBinding
        }
    }

    private fun names(activity: AppManagerActivity) = rows(activity).map { it.titleText.text.toString() }

    @Test
    fun listsUserApps_sortsBothWays_uninstallsEachSelected() {
        AppRun.startProcess()
        installApps(*testApps)
        val activity = AppRun.launch(AppManagerActivity::class.java)
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.content_frame) }
        assertTrue(AppRun.until(60_000) { screen() is AppManagerFragment && names(activity).size == 3 })

        // Ascending by size: small 100, middle 200, stopped 300 KiB.
        val bySize = listOf("small", "middle", "stopped")
        val first = names(activity)
        // The selected direction orders by size: Desc lists the largest first.
        assertEquals(if (activity.findViewById<View>(R.id.v_sort_desc).isSelected) bySize.reversed() else bySize, first)
        // The detail text must end with the formatted APK size, 100 KiB = 102400 bytes.
        assertTrue(rows(activity).first { it.titleText.text == "small" }.detailText.text.endsWith(ConvertUtil.formatFileSize(100L shl 10)))
        activity.findViewById<View>(R.id.v_sort).performClick()
        assertTrue(AppRun.until { names(activity) == first.reversed() })

        // Selects small and stopped, 100 + 300 = 400 KiB, which is the total the button label
        // below expects.
        rows(activity).filter { it.titleText.text != "middle" }.forEach { it.root.performClick() }
        val button = activity.findViewById<TextView>(R.id.cv_uninstall)
        val label = activity.getString(R.string.app_uninstall) + " ( " + ConvertUtil.formatFileSize(400L shl 10) + " ) "
        assertTrue(AppRun.until { button.text.toString() == label })
        // Drains the requests already queued, so that only those caused by the uninstall click are
        // read next.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit // what the screen started before
        button.performClick()
        // The sequence ends at the first null, so it collects every request queued by the click.
        val requests = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }.toList()
        assertEquals(listOf("small", "stopped").map { Uri.fromParts(XorConstants.PACKAGE_SCHEME, "org.example.$it", null) }.toSet(),
            requests.map { it.data }.toSet())
        // The set comparison above would hide a duplicate request, so the count is checked on its
        // own.
        assertEquals(2, requests.size)
        assertTrue(requests.all { it.action == XorConstants.UNINSTALL_ACTION })
    }
}
