/*
 * Tests the photo-compression job end to end under Robolectric, using real JPEG and PNG files on
 * the shadowed external storage. `image()` writes the files and `open()` starts the process,
 * grants all-files access and waits for the screen's no-photos state. The test then feeds a
 * selection into the fragment's adapter and presses clean. Afterwards it checks the bytes on disk,
 * the media-scanner paths, the view model's `savedBytes` and the text on the completed screen.
 */
package com.garroria.toolbox.cleaner

import android.app.AppOpsManager
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import com.garroria.toolbox.cleaner.ui.acts.key.PhotoCompressionActivity
import com.garroria.toolbox.cleaner.ui.frags.completed.PhotoCompressionCompletedFragment
import com.garroria.toolbox.cleaner.ui.frags.key.PhotoCompressionFragment
import com.garroria.toolbox.cleaner.util.ConvertUtil
import java.awt.image.BufferedImage
import java.io.File
import java.util.Random
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaScannerConnection

/**
 * The photo-compression job from its screen. The MediaStore query's columns and MIME values are
 * hidden constants, so the scan finds no photos and the screen shows its "no photos" state; the
 * selection is fed the way the photo list's adapter feeds it.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoCompressionTest {

    private fun image(path: String, format: String) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        // Random-colour pixels keep the encoded file large, so the compressed result can be shown
        // to be smaller. The fixed seed makes every run write the same bytes.
        val random = Random(7)
        val image = BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB)
        // The bound 0x1000000 yields any 24-bit RGB value, so every channel varies.
        for (x in 0 until 800) for (y in 0 until 600) image.setRGB(x, y, random.nextInt(0x1000000))
        ImageIO.write(image, format, this)
    }

    private fun open(): Pair<PhotoCompressionActivity, PhotoCompressionFragment> {
        val app = AppRun.startProcess()
        ShadowEnvironment.addExternalDir("external")
        // `MODE_ALLOWED` for `MANAGE_EXTERNAL_STORAGE` lets the screen scan without first asking
        // for storage.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED,
        )
        val activity = AppRun.launch(PhotoCompressionActivity::class.java)
        val screen = { activity.supportFragmentManager.findFragmentById(R.id.content_frame) }
        // Waits up to 60 s until the fragment sits in `content_frame` and its not-yet layout is
        // visible, which is the finished, empty scan.
        assertTrue(AppRun.until(60_000) { screen() is PhotoCompressionFragment && activity.findViewById<View>(R.id.ct_not_yet_layout)?.isShown == true })
        return activity to screen() as PhotoCompressionFragment
    }

    @Test
    fun selectedJpegAndPngAreCompressedInPlace_completedShowsSavedSize() {
        val jpeg = image("DCIM/Camera/a.jpg", "jpg")
        val png = image("Pictures/b.png", "png")
        val sizes = mapOf(jpeg.path to jpeg.length(), png.path to png.length())
        val (activity, list) = open()
        // Passes a path-to-size map with `true`, as the adapter does when rows are ticked, so the
        // view model holds both files and their original lengths.
        list.adapter.onItemsSelect(sizes, true)
        // Idling lets the selection reach the view model before clean is pressed.
        AppRun.idle(200)
        activity.findViewById<View>(R.id.clean).performClick()
        assertTrue(AppRun.until(60_000) { activity.supportFragmentManager.findFragmentById(R.id.content_frame) is PhotoCompressionCompletedFragment })

        for (file in listOf(jpeg, png)) {
            // The file must be the only entry in its folder: it was rewritten in place, with no
            // copy or temp file left beside it.
            assertEquals(listOf(file.name), file.parentFile!!.list()!!.toList())
            // The first byte identifies the format: 0x89 starts the PNG signature and 0xFF the
            // JPEG start-of-image marker, so each file kept its own format.
            assertEquals(if (file == png) 0x89 else 0xFF, file.readBytes()[0].toInt() and 0xFF)
            // The range `1 until` original size means the file is neither empty nor as large as
            // before.
            assertTrue(file.length() in 1 until sizes.getValue(file.path))
            // Real encoded bytes in the original format, scaled by the code's factors (800x600 -> 625x352).
            val decoded = ImageIO.read(file)
            assertEquals(625 to 352, decoded.width to decoded.height)
            // Android's decoder, as Robolectric runs it, must agree with `ImageIO` on the width.
            assertEquals(625, BitmapFactory.decodeFile(file.path).width)
            assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.path))
        }
        // Expected saving per file is the size minus the truncated 40 %. For example, a 1000-byte
        // file gives 1000 − 400 = 600, and the two files' savings are summed.
        val saved = sizes.values.sumOf { it - (0.4F * it).toLong() }
        assertEquals(saved, list.viewModel.savedBytes.value)
        // The completed screen must show that sum in `formatFileSize` form somewhere in its texts.
        assertTrue(AppRun.texts(activity).any { it.contains(ConvertUtil.formatFileSize(saved)) })
    }

    @Test
    fun noneSelected_noFileChanges() {
        val jpeg = image("DCIM/c.jpg", "jpg")
        // Keeps the exact original bytes so that any rewrite, even one of the same length, is
        // caught.
        val before = jpeg.readBytes()
        val (activity, list) = open()
        // In the no-photos state the button starts the clean at once; the toast needs a finished list.
        activity.findViewById<View>(R.id.clean).performClick()
        // A long idle gives any compression that did start time to finish before the bytes are
        // compared.
        AppRun.idle(10_000)
        assertTrue(before.contentEquals(jpeg.readBytes()))
        // With nothing selected the view model reports zero bytes saved.
        assertEquals(0L, list.viewModel.savedBytes.value)
    }
}
