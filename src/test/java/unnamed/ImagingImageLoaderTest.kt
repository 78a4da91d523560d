package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.mediastore.ThumbFetcher
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.signature.ObjectKey
import com.bumptech.glide.request.RequestOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImagingImageLoaderTest {
    private val context = RuntimeEnvironment.getApplication()

    private class Recorder<T : Any>(width: Int, height: Int) : CustomTarget<T>(width, height) {
        var resource: T? = null
        var failed = false
        override fun onResourceReady(resource: T, transition: Transition<in T>?) {
            this.resource = resource
        }
        override fun onLoadFailed(errorDrawable: Drawable?) {
            failed = true
        }
        override fun onLoadCleared(placeholder: Drawable?) {
            resource = null
        }
    }

    private fun pngFile(name: String, width: Int, height: Int): File {
        val file = File(context.cacheDir, name)
        // A real PNG (the JVM's encoder), as an app would find it on disk.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_ARGB), "png", file)
        return file
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("load did not finish", done())
    }

    @Test
    fun loadsIntoATargetWithTransformationAndThenFromTheMemoryCache() {
        val file = pngFile("photo.png", 40, 80)
        val options = RequestOptions().transform(CenterCropTransform())
        val first = Recorder<Bitmap>(20, 20)
        ImageLoader.with(context).asBitmap().load(file).apply(options).into(first)
        waitFor { first.resource != null || first.failed }
        val bitmap = first.resource!!
        assertEquals(20, bitmap.width)
        assertEquals(20, bitmap.height)
        assertTrue(first.request!!.isComplete)

        // The same request again is answered from the memory cache, before into() returns.
        val second = Recorder<Bitmap>(20, 20)
        ImageLoader.with(context).asBitmap().load(file).apply(options).into(second)
        assertNotNull(second.resource)

        ImageLoader.with(context).clear(second)
        assertNull(second.resource)
    }

    @Test
    fun loadsIntoAnImageView() {
        val file = pngFile("icon.png", 30, 30)
        val view = ImageView(context)
        view.layoutParams = ViewGroup.LayoutParams(30, 30)
        ImageLoader.with(context).load(file).into(view)
        waitFor { view.drawable is BitmapDrawable }
        assertEquals(30, view.drawable.intrinsicWidth)
    }

    @Test
    fun aMissingFileFailsTheLoad() {
        val target = Recorder<Drawable>(10, 10)
        ImageLoader.with(context).load(File(context.cacheDir, "none.png")).into(target)
        waitFor { target.failed }
    }

    @Test
    fun decodesAnAnimatedGif() {
        val file = File(context.cacheDir, "two.gif")
        file.writeBytes(twoFrameGif())
        val target = Recorder<Drawable>(2, 2)
        ImageLoader.with(context).load(file).into(target)
        waitFor { target.resource != null || target.failed }
        val gif = target.resource as GifDrawable
        assertEquals(2, gif.frameCount)
    }

    @Test
    fun mediaStoreImagesLoadAsThumbnailsOnlyAtThumbnailSize() {
        val loader = UriModelLoader(context)
        val image = Uri.parse("content://media/external/images/media/7")
        assertTrue(loader.handles(image))
        assertTrue(!loader.handles(Uri.parse("content://media/external/video/media/7")))

        val data = loader.buildLoadData(image, 512, 384, Options())!!
        assertEquals(ObjectKey(image), data.sourceKey)
        assertTrue(data.fetcher is ThumbFetcher)
        // Larger than a thumbnail: left to the other loaders.
        assertNull(loader.buildLoadData(image, 513, 384, Options()))
    }

    /** A 1x1 GIF of two frames (black, then white), each shown 0.1 s. */
    private fun twoFrameGif(): ByteArray {
        val frame = byteArrayOf(
            0x21, 0xF9.toByte(), 0x04, 0x00, 0x0A, 0x00, 0x00, 0x00,
            0x2C, 0x00, 0x00, 0x00, 0x00, 0x01, 0x00, 0x01, 0x00, 0x00,
            0x02, 0x02, 0x44, 0x01, 0x00
        )
        val white = frame.copyOf().also { it[21] = 0x4C }
        val header = "GIF89a".toByteArray() + byteArrayOf(
            0x01, 0x00, 0x01, 0x00, 0x80.toByte(), 0x00, 0x00,
            0x00, 0x00, 0x00, 0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte()
        )
        return header + frame + white + byteArrayOf(0x3B)
    }
}
