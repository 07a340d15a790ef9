package com.garroria.toolbox.cleaner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.garroria.toolbox.cleaner.ui.acts.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a launcher tap would, under Robolectric: `CTApp` from the merged manifest, the
 * launcher activity, then each activity it starts; prints each screen's class and visible texts.
 * Not a test: run by the README's start command. An argument names a PNG file for the last screen (x86).
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        picture = args.firstOrNull()
        val result = JUnitCore.runClasses(if (picture == null) LaunchScreens::class.java else LaunchScreensWithPicture::class.java)
        result.failures.forEach { println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    var picture: String? = null

    fun run() {
        AppRun.startProcess()
        var screen: Activity? = AppRun.launch(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.garroria.toolbox.cleaner", SplashActivity::class.java.name))
        var last: Activity? = null
        while (screen != null) {
            last = screen
            AppRun.idle(12_000)
            println("== ${screen.javaClass.simpleName}")
            AppRun.texts(screen).forEach { println("   $it") }
            screen = AppRun.followScreen(screen)
        }
        picture?.let { path ->
            val view = last!!.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(path).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: $path")
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = [AppRun.CLOCKED])
class LaunchScreens {
    @Test fun start() = Launcher.run()
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = [AppRun.CLOCKED])
class LaunchScreensWithPicture {
    @Test fun start() = Launcher.run()
}
