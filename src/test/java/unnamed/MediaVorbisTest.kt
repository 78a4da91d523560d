package unnamed

import com.google.android.exoplayer2.util.ParsableByteArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Reading a Vorbis stream's three headers and counting the samples of its audio packets. */
@RunWith(RobolectricTestRunner::class)
class MediaVorbisTest {

    /** Vorbis packs its setup header least significant bit first. */
    private class LsbBits {
        private val out = ByteArrayOutputStream()
        private var current = 0
        private var count = 0

        fun put(value: Long, width: Int): LsbBits {
            for (i in 0 until width) {
                current = current or ((((value shr i) and 1).toInt()) shl count)
                if (++count == 8) { out.write(current); current = 0; count = 0 }
            }
            return this
        }

        fun bytes(): ByteArray {
            if (count != 0) out.write(current)
            return out.toByteArray()
        }
    }

    private fun header(type: Int) = byteArrayOf(type.toByte()) + "vorbis".toByteArray()

    /** Stereo, 44.1 kHz, 128 kbit/s, short blocks of 256 and long ones of 2048 samples. */
    private val identification = header(1) + ByteBuffer.allocate(23).order(ByteOrder.LITTLE_ENDIAN)
        .putInt(0).put(2).putInt(44100).putInt(0).putInt(128000).putInt(0).put(0xB8.toByte()).put(1).array()

    private val comment = header(3) + ByteBuffer.allocate(22).order(ByteOrder.LITTLE_ENDIAN)
        .putInt(1).put('x'.code.toByte()).putInt(1).putInt(8).put("ARTIST=x".toByteArray()).put(1).array()

    /** One trivial codebook, floor, residue and mapping, then two modes: short and long blocks. */
    private val setup = header(5) + byteArrayOf(0) + LsbBits()
        .put(0x564342, 24).put(1, 16).put(1, 24).put(0, 1).put(0, 1).put(0, 5).put(0, 4)
        .put(0, 6).put(0, 16)
        .put(0, 6).put(1, 16).put(0, 5).put(0, 2).put(0, 4)
        .put(0, 6).put(0, 16).put(0, 72).put(0, 6).put(0, 8).put(0, 3).put(0, 1)
        .put(0, 6).put(0, 16).put(0, 1).put(0, 1).put(0, 2).put(0, 24)
        .put(1, 6).put(0, 1).put(0, 40).put(1, 1).put(0, 40)
        .put(1, 1)
        .bytes()

    @Test
    fun readsTheHeadersAndCountsEachPacketsSamples() {
        val reader = VorbisReader()
        val setupData = StreamReader.SetupData()
        assertTrue(reader.parseHeaders(ParsableByteArray(identification), 0, setupData))
        assertTrue(reader.parseHeaders(ParsableByteArray(comment), 0, setupData))
        assertTrue(reader.parseHeaders(ParsableByteArray(setup), 0, setupData))
        val format = setupData.format!!
        assertEquals("audio/vorbis", format.sampleMimeType)
        assertEquals(44100, format.sampleRate)
        assertEquals(2, format.channelCount)
        assertEquals(128000, format.averageBitrate)
        assertEquals(2, format.initializationData.size)
        assertFalse(reader.parseHeaders(ParsableByteArray(byteArrayOf(0)), 0, setupData))

        // Bit 1 of an audio packet picks the mode: 0 short, 1 long. Each count is a quarter of the
        // packet's block plus the previous one, and is appended to the packet.
        val counts = listOf(0x00, 0x02, 0x00, 0x00).map {
            val packet = ParsableByteArray(byteArrayOf(it.toByte()))
            reader.getPacketGranule(packet).also { assertEquals(5, packet.limit()) }
        }
        assertEquals(listOf(0L, 576L, 576L, 128L), counts)
        assertEquals(-1L, reader.getPacketGranule(ParsableByteArray(byteArrayOf(1))))

        reader.reset(false)
        assertEquals(0L, reader.getPacketGranule(ParsableByteArray(byteArrayOf(0))))
        reader.seekToGranule(1000)
        assertEquals(128L, reader.getPacketGranule(ParsableByteArray(byteArrayOf(0))))
    }
}
