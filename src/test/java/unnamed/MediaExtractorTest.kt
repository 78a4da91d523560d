package unnamed

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.decoder.DecoderInputBuffer
import com.google.android.exoplayer2.extractor.PositionHolder
import com.google.android.exoplayer2.extractor.SeekPoint
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader
import com.google.android.exoplayer2.util.ParsableByteArray
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.MediaTestData.Bits
import unnamed.MediaTestData.input
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Reading samples and seeking: each extractor piece on a small stream made byte by byte. */
@RunWith(RobolectricTestRunner::class)
class MediaExtractorTest {

    /** MPEG-1 layer III, 128 kbit/s, 44.1 kHz: 417-byte frames of 1152 samples. */
    private val mp3Header = MpegFrameHeaders.FrameInfo().apply { assertTrue(parseHeader(0xFFFB9000.toInt())) }

    /** A 160-byte AC-3 frame: 48 kHz, 40 kbit/s, mono. */
    private fun ac3Frame() = Bits().bytes(0x0B, 0x77, 0, 0, 0x02, 0x40, 0x20).padTo(160)

    @Test
    fun ac3ExtractorSniffsPastId3ReadsFramesAndSeeksBack() {
        // An ID3 tag longer than the 8192 bytes that sniffing searches past its end.
        val id3 = byteArrayOf(0x49, 0x44, 0x33, 4, 0, 0, 0, 0, 70, 40) + ByteArray(9000)
        val stream = id3 + ac3Frame() + ac3Frame() + ac3Frame() + ac3Frame()
        val extractor = Ac3Extractor()
        assertTrue(extractor.sniff(input(stream)))

        val output = MediaRecordingOutput()
        extractor.init(output)
        readToEnd(extractor, stream)
        val track = output.tracks.values.single()
        assertEquals("audio/ac3", track.format!!.sampleMimeType)
        assertEquals(48000, track.format!!.sampleRate)
        assertEquals(listOf(0L, 32000L, 64000L, 96000L), track.sampleTimesUs)
        assertFalse(output.seekMap!!.isSeekable)

        extractor.seek(0, 0)
        readToEnd(extractor, stream)
        assertEquals(0L, track.sampleTimesUs[4])
    }

    private fun readToEnd(extractor: Ac3Extractor, stream: ByteArray) {
        val input = input(stream)
        while (extractor.read(input, PositionHolder()) != C.RESULT_END_OF_INPUT) Unit
    }

    /** A 96-byte DTS core frame: 16 blocks of 32 samples, stereo, 48 kHz. */
    private fun dtsFrame() = Bits().bytes(0x7F, 0xFE, 0x80, 0x01)
        .put(1, 1).put(31, 5).put(0, 1).put(15, 7).put(95, 14).put(2, 6).put(13, 4).put(15, 5)
        .padTo(96)

    @Test
    fun dtsReaderCutsFramesAcrossBuffers() {
        val reader = AdtsReader("und")
        val output = MediaRecordingOutput()
        reader.createTracks(output, TsPayloadReader.TrackIdGenerator(0, 1))
        reader.packetStarted(1000, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR)
        val stream = ByteArray(3) + dtsFrame() + dtsFrame()
        // The second frame's header is split between the two buffers.
        reader.consume(ParsableByteArray(stream.copyOfRange(0, 105)))
        reader.consume(ParsableByteArray(stream.copyOfRange(105, stream.size)))

        val track = output.tracks.values.single()
        assertEquals("audio/vnd.dts", track.format!!.sampleMimeType)
        assertEquals(2, track.format!!.channelCount)
        assertEquals(listOf(1000L, 11666L), track.sampleTimesUs)
        assertEquals(listOf(96, 96), track.sampleSizes)
        assertEquals(192, track.bytes)
    }

    @Test
    fun xingSeekerMapsTimesToBytesAndBack() {
        val toc = IntArray(100) { it * 256 / 100 }
        val frame = Bits().put(7, 32).put(100, 32).put(41700, 32).bytes(*toc).padTo(112)
        val seeker = XingSeeker.create(41700, 0, mp3Header, ParsableByteArray(frame))!!
        assertEquals(2612244L, seeker.durationUs)
        val point = seeker.getSeekPoints(1306122).first
        assertEquals(20850L, point.position)
        assertEquals(1306122L, seeker.valueAt(point.position))
        assertEquals(41700L, seeker.size())

        // Without a table of contents every seek goes to the first audio frame.
        val plain = XingSeeker.create(-1, 0, mp3Header, ParsableByteArray(Bits().put(1, 32).put(100, 32).padTo(8)))!!
        assertFalse(plain.isSeekable)
        assertEquals(417L, plain.getSeekPoints(1_000_000).first.position)
    }

    @Test
    fun vbriSeekerReadsItsTableOfContents() {
        val frame = Bits().bytes(*IntArray(10)).put(100, 32).put(4, 16).put(1, 16).put(2, 16).put(0, 16)
            .put(1000, 16).put(1000, 16).put(1000, 16).put(1000, 16).padTo(30)
        val seeker = VbriSeeker.parse(4000, 0, mp3Header, ParsableByteArray(frame))!!
        assertEquals(2612244L, seeker.durationUs)
        val points = seeker.getSeekPoints(700_000)
        assertEquals(SeekPoint(653061, 1000), points.first)
        assertEquals(SeekPoint(1306122, 2000), points.second)
        assertEquals(1306122L, seeker.valueAt(2500))
        assertEquals(4000L, seeker.size())
    }

    private fun oggPage(revision: Int = 0): ByteArray = ByteBuffer.allocate(27 + 2 + 265).order(ByteOrder.LITTLE_ENDIAN)
        .put("OggS".toByteArray()).put(revision.toByte()).put(2).putLong(4800).putInt(77).putInt(3).putInt(0)
        .put(2).put(255.toByte()).put(10).array()

    @Test
    fun oggPageHeaderReadsAPageAndFindsTheNextOne() {
        val header = OggPageHeader()
        assertTrue(header.populate(input(oggPage()), false))
        assertEquals(4800L, header.granulePosition)
        assertEquals(77L, header.streamSerialNumber)
        assertEquals(29, header.headerSize)
        assertEquals(265, header.payloadSize)

        val afterJunk = input(byteArrayOf(1, 2, 3) + oggPage())
        assertTrue(header.skipToNextPage(afterJunk))
        assertEquals(3L, afterJunk.position)

        assertFalse(header.populate(input(oggPage(revision = 1)), true))
        assertThrows(ParserException::class.java) { header.populate(input(oggPage(revision = 1)), false) }
    }

    private fun amfString(s: String) = Bits().put(s.length.toLong(), 16).bytes(*s.map { it.code }.toIntArray()).padTo(0)
    private fun amfNumber(d: Double) = byteArrayOf(0) + ByteBuffer.allocate(8).putDouble(d).array()
    private fun amfCount(n: Int) = ByteBuffer.allocate(4).putInt(n).array()

    @Test
    fun scriptTagReaderReadsDurationAndKeyframes() {
        val payload = byteArrayOf(2) + amfString("onMetaData") + byteArrayOf(8) + amfCount(2) +
            amfString("duration") + amfNumber(12.5) +
            amfString("keyframes") + byteArrayOf(3) +
            amfString("filepositions") + byteArrayOf(10) + amfCount(2) + amfNumber(100.0) + amfNumber(5000.0) +
            amfString("times") + byteArrayOf(10) + amfCount(2) + amfNumber(0.0) + amfNumber(2.0) +
            amfString("") + byteArrayOf(9)
        val reader = ScriptTagPayloadReader()
        assertFalse(reader.parsePayload(ParsableByteArray(payload), 0))
        assertEquals(12_500_000L, reader.durationUs)
        assertArrayEquals(longArrayOf(0, 2_000_000), reader.keyFrameTimesUs)
        assertArrayEquals(longArrayOf(100, 5000), reader.keyFramePositions)
    }

    private fun tsPacket(pid: Int, pcr90kHz: Long?): ByteArray {
        val packet = ByteArray(188)
        packet[0] = 0x47
        packet[1] = (pid shr 8).toByte()
        packet[2] = pid.toByte()
        packet[3] = 0x10
        if (pcr90kHz != null) {
            packet[3] = 0x30
            packet[4] = 183.toByte()
            packet[5] = 0x10
            for (i in 0 until 4) packet[6 + i] = (pcr90kHz shr (25 - 8 * i)).toByte()
            packet[10] = ((pcr90kHz and 1) shl 7).toByte()
        }
        return packet
    }

    @Test
    fun pcrDurationFinderSeeksToBothEndsAndMeasures() {
        var stream = tsPacket(0x100, 0)
        repeat(8) { stream += tsPacket(0x100, null) }
        stream += tsPacket(0x100, 90_000)
        val finder = PcrDurationFinder(5 * 188)
        val holder = TimestampHolder()
        var current = input(stream)
        val seeks = mutableListOf<Long>()
        while (!finder.isFinished && seeks.size < 5) {
            if (finder.findDuration(current, holder, 0x100) == 1) {
                seeks += holder.timestamp
                current = input(stream, holder.timestamp)
            }
        }
        assertEquals(listOf(940L, 0L), seeks)
        assertEquals(1_000_000L, finder.durationUs)
    }

    @Test
    fun mp3TimestampTrackerCountsDecodedSamples() {
        val tracker = Mp3TimestampTracker()
        val format = Format.Builder().setSampleRate(44100).build()
        fun buffer(timeUs: Long, header: Int) = DecoderInputBuffer(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL).apply {
            ensureSpaceForWrite(4)
            data!!.putInt(header)
            this.timeUs = timeUs
        }
        assertEquals(1000L, tracker.adjustTimestamp(format, buffer(1000, 0xFFFB9000.toInt())))
        // 1152 samples less the 529-sample decoder delay, at 44.1 kHz.
        assertEquals(1000L + 14126, tracker.adjustTimestamp(format, buffer(99_999, 0xFFFB9000.toInt())))
        assertEquals(5L, tracker.adjustTimestamp(format, buffer(5, 0)))
    }
}
