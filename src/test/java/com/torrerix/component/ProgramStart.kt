package com.torrerix.component

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.torrerix.component.activity.ComponentTabActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.UrlRouter
import java.io.File

/**
 * The program's start (run by the README's start command only): Robolectric is the host. It makes the
 * Application from the manifest, launches the launcher screen (and, given -Dstart.url, opens that url from it
 * with UrlRouter.openUrl), prints the screen's view tree and writes a PNG of it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val url = System.getProperty("start.url")
        val launcher = Robolectric.buildActivity(ComponentTabActivity::class.java, Intent(app, ComponentTabActivity::class.java))
            .setup().get()
        val activity = if (url.isNullOrBlank()) launcher else {
            UrlRouter.openUrl(launcher, url)
            Robolectric.buildActivity(ComponentTabActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        }
        shadowOf(Looper.getMainLooper()).idle()
        println("application: ${app.javaClass.name}")
        println("screen: ${activity.javaClass.name}" + (url?.let { " url=$it" } ?: ""))
        val root = activity.window.decorView
        printTree(root, 0)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${png.absolutePath} (${root.width}x${root.height})")
    }

    private fun printTree(view: View, depth: Int) {
        val id = when {
            view.id == View.NO_ID -> ""
            view.id ushr 24 == 0 -> " #" + view.id
            else -> " #" + view.resources.getResourceEntryName(view.id)
        }
        val text = (view as? TextView)?.let { " \"${it.text}\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.name.substringAfterLast('.') + id + " ${view.width}x${view.height}" + text)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) printTree(view.getChildAt(i), depth + 1)
        }
    }
}
