package com.k.telecom

import android.graphics.Bitmap
import android.graphics.Canvas
import com.k.telecom.ui.splash.SplashFragment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README): the backend stand-in, then the app on Robolectric, stepped until the splash has
 * passed; prints the screen that shows and writes its screenshot to target/screenshots/start.png.
 * Not a test: surefire runs it only when asked by name (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = AppRobolectric()
        try {
            val activity = app.launch()
            // The 30 s allows for the splash. The shot waits until the next screen is resumed.
            app.waitFor("the splash to pass", 30_000) { app.screen().let { it != null && it !is SplashFragment && it.isResumed } }
            val decor = activity.window.decorView
            // At least 1x1, because createBitmap throws for a zero size, which a decor that was
            // never laid out would report.
            val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val file = File(System.getProperty("screenshots.dir", "target/screenshots"), "start.png")
            // The file name always has the directory as its parent, so parentFile is not null
            // here.
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen shown: ${app.screen()!!.javaClass.simpleName} (stand-in at ${app.server.url}); screenshot: ${file.absolutePath}")
        } finally {
            app.stop()
        }
    }
}
