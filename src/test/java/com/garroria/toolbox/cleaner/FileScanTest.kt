package com.garroria.toolbox.cleaner

import android.app.AppOpsManager
import android.app.Application
import android.os.Environment
import com.garroria.toolbox.cleaner.ad.CallbackFunction
import com.garroria.toolbox.cleaner.helper.PermissionHelper
import com.garroria.toolbox.cleaner.repo.LargeFileRepo
import com.garroria.toolbox.cleaner.repo.UselessFileRepo
import com.garroria.toolbox.cleaner.type.UselessFileType
import com.garroria.toolbox.cleaner.util.ConvertUtil
import java.io.File
import java.io.RandomAccessFile
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The storage walks under the junk-file and large-file jobs, and the size text they show. */
@RunWith(RobolectricTestRunner::class)
class FileScanTest {
    private lateinit var app: Application
    private lateinit var permissions: PermissionHelper

    @Before
    fun setUp() {
        app = AppRun.startProcess()
        // The all-files check looks at the first external volume.
        ShadowEnvironment.addExternalDir("sdcard")
        permissions = PermissionHelper(app)
    }

    private fun allFilesAccess(granted: Boolean) = shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
        AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName,
        if (granted) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_ERRORED,
    )

    private fun file(path: String, size: Long) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        RandomAccessFile(this, "rw").use { it.setLength(size) }
    }

    private fun scan() = runBlocking {
        // The job's size callback (kind 4) needs its view model; kind 9 only runs the given function.
        val junk = UselessFileRepo(permissions).getUselessFiles(CallbackFunction({}, 9)).first()
        junk.mapValues { (_, files) -> files.map { it.path }.toSet() } to
            LargeFileRepo(permissions).getLargeFiles().first().map { it.path }.toSet()
    }

    @Test
    fun withoutAllFilesAccess_scansFindNothing() {
        allFilesAccess(false)
        file("Download/notes", 10)
        file("Movies/big.mp4", 10L shl 20)
        assertEquals(emptyMap<UselessFileType, Set<String>>() to emptySet<String>(), scan())
    }

    /**
     * Junk extensions are hidden constants (""): only non-empty files without an extension match, all as
     * APK_FILE, hidden folders included. Large files: from 10 MiB, hidden folders skipped, hidden files kept.
     */
    @Test
    fun scansTakeNonEmptyFiles_largeOnesFrom10MiBOutsideHiddenFolders() {
        allFilesAccess(true)
        val notes = file("Download/notes", 10)
        file("Download/empty", 0)
        file("Download/app.apk", 100)
        val big = file("Movies/big.mp4", 10L shl 20)
        val hiddenFile = file("Movies/.big", 12L shl 20)
        file("Movies/small.mp4", (10L shl 20) - 1)
        val inHiddenFolder = file(".trash/huge", 20L shl 20)

        val (junk, large) = scan()
        assertEquals(mapOf(UselessFileType.APK_FILE to setOf(notes.path, inHiddenFolder.path)), junk)
        assertEquals(setOf(big.path, hiddenFile.path), large)
    }

    /** The unit letters are hidden constants (""), so from 1 KB up only "B" follows the number. */
    @Test
    fun formatFileSize() {
        assertEquals("0 KB", ConvertUtil.formatFileSize(0))
        assertEquals("0 KB", ConvertUtil.formatFileSize(-1))
        assertEquals("1023 B", ConvertUtil.formatFileSize(1023))
        assertEquals("1.5 B", ConvertUtil.formatFileSize(1536))
        assertEquals("3.0 B", ConvertUtil.formatFileSize(3L shl 30))
    }
}
