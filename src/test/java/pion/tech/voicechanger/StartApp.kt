/*
 * Launches the app through AppHost and waits with idle(3000), then draws the activity's decor view
 * into an ARGB_8888 bitmap and writes it out as a PNG. Afterwards it prints the resource name of
 * the navigation destination reached, the file path and each visible text. Drawing real pixels
 * needs Robolectric's native graphics mode, and the view must already be laid out, since
 * createBitmap rejects a zero width or height.
 */
package pion.tech.voicechanger

import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: runs the app in Robolectric from MainActivity, then writes a
 * screenshot of the screen it reaches to target/start-screen.png and prints that screen's texts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val app = AppHost().launch()
        app.idle(3000)
        val file = File("target/start-screen.png")
        app.onActivity { activity ->
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // PNG is lossless, so the quality of 100 has no effect. FileOutputStream throws if the
            // target folder does not exist, and use closes the stream even if compress throws.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("Screen: ${app.navHost.resources.getResourceEntryName(app.destination)}")
        println("Screenshot: ${file.absolutePath}")
        app.visibleTexts().forEach { println("  $it") }
    }
}
