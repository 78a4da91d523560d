package unnamed

import android.net.Uri
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.extractor.DefaultExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import com.google.android.exoplayer2.upstream.DataReader
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.util.ParsableByteArray
import java.io.ByteArrayOutputStream

/** Test inputs and outputs for the media part: bytes written bit by bit, read through DataSource2. */
object MediaTestData {

    /** An ExtractorInput over bytes, read through DataSourceAdapter from the given position on. */
    fun input(bytes: ByteArray, position: Long = 0): ExtractorInput {
        val source = DataSourceAdapter(ByteArrayDataSource(bytes), false)
        source.open(DataSpec.Builder().setUri(Uri.EMPTY).setPosition(position).build())
        return DefaultExtractorInput(source, position, bytes.size.toLong())
    }

    /** Writes values of given bit widths, most significant bit first. */
    class Bits {
        private val out = ByteArrayOutputStream()
        private var current = 0
        private var count = 0

        fun put(value: Long, width: Int): Bits {
            for (i in width - 1 downTo 0) {
                current = (current shl 1) or ((value shr i) and 1).toInt()
                if (++count == 8) { out.write(current); current = 0; count = 0 }
            }
            return this
        }

        fun bytes(vararg more: Int): Bits { more.forEach { put(it.toLong(), 8) }; return this }

        fun padTo(size: Int): ByteArray {
            while (count != 0) put(0, 1)
            while (out.size() < size) out.write(0)
            return out.toByteArray()
        }
    }
}

/** Keeps what an extractor outputs: one track's format and its samples (time, flags, size). */
class MediaRecordingTrack : TrackOutput {
    var format: Format? = null
    val sampleTimesUs = mutableListOf<Long>()
    val sampleSizes = mutableListOf<Int>()
    var bytes = 0

    override fun format(format: Format) { this.format = format }

    override fun sampleData(input: DataReader, length: Int, allowEndOfInput: Boolean, sampleDataPart: Int): Int {
        val read = input.read(ByteArray(length), 0, length)
        if (read > 0) bytes += read
        return read
    }

    override fun sampleData(data: ParsableByteArray, length: Int, sampleDataPart: Int) {
        data.skipBytes(length)
        bytes += length
    }

    override fun sampleMetadata(timeUs: Long, flags: Int, size: Int, offset: Int, cryptoData: TrackOutput.CryptoData?) {
        sampleTimesUs += timeUs
        sampleSizes += size
    }
}

class MediaRecordingOutput : ExtractorOutput {
    val tracks = mutableMapOf<Int, MediaRecordingTrack>()
    var seekMap: SeekMap? = null
    var ended = false

    override fun track(id: Int, type: Int): TrackOutput = tracks.getOrPut(id) { MediaRecordingTrack() }
    override fun endTracks() { ended = true }
    override fun seekMap(seekMap: SeekMap) { this.seekMap = seekMap }
}
