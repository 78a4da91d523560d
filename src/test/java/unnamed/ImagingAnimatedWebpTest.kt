package unnamed

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.ByteArrayInputStream
import java.nio.ByteBuffer

class ImagingAnimatedWebpTest {
    private val parsers = listOf(DefaultImageHeaderParser())

    /** A WebP header whose first chunk is [chunk] with the given first payload byte. */
    private fun webp(chunk: String, flags: Int): ByteArray =
        "RIFF".toByteArray() + byteArrayOf(30, 0, 0, 0) + "WEBP".toByteArray() + chunk.toByteArray() +
            byteArrayOf(10, 0, 0, 0, flags.toByte()) + ByteArray(13)

    @Test
    fun takesOnlyAnimatedWebp() {
        val buffers = AnimatedWebpDrawableDecoder.buildByteBufferDecoder(parsers, LruArrayPool())
        val streams = AnimatedWebpDrawableDecoder.buildStreamDecoder(parsers, LruArrayPool())
        val animated = webp("VP8X", 0x02)
        assertTrue(buffers.handles(ByteBuffer.wrap(animated), Options()))
        assertTrue(streams.handles(ByteArrayInputStream(animated), Options()))

        // Extended WebP with only an alpha channel, plain lossy WebP, and a PNG are refused.
        assertFalse(buffers.handles(ByteBuffer.wrap(webp("VP8X", 0x10)), Options()))
        assertFalse(streams.handles(ByteArrayInputStream(webp("VP8 ", 0)), Options()))
        val png = byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A) + ByteArray(24)
        assertFalse(buffers.handles(ByteBuffer.wrap(png), Options()))
    }
}
