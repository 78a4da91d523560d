/*
 * Recognizes AC-3 bitstreams and feeds the raw bytes to ExoPlayer's Ac3Reader, which turns them
 * into samples. sniff peeks past leading tagged headers and accepts the input once four
 * back-to-back sync frames are found. init creates the reader's track and declares the stream
 * unseekable. Each read then passes up to READ_BUFFER_SIZE bytes to the reader, announcing a
 * packet start at time zero once after construction or seek.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;

public final class Ac3Extractor implements Extractor {

    private static final int AC3_SYNC_WORD = 0x0B77;

    private static final int READ_BUFFER_SIZE = 2786;

    /**
     * sniff gives up once the candidate frame start lies this many bytes past the leading headers.
     */
    private static final int MAX_SEARCH_BYTES = 8192;

    public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new Ac3Extractor()};

    private final Ac3Reader payloadReader;
    private final ParsableByteArray packetBuffer;

    /**
     * Set by the first read after construction or seek, so packetStarted is sent once per run of
     * reads.
     */
    private boolean outputStarted;

    /** Creates a new extractor for AC-3 bitstreams. */
    public Ac3Extractor() {
        payloadReader = new Ac3Reader();
        packetBuffer = new ParsableByteArray(READ_BUFFER_SIZE);
    }

    // Extractor implementation.

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPos = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 0x494433) {
                break;
            }
            scratch.skipBytes(3);
            // Each skipped header is 10 bytes with a synchsafe size at offset 6, so startPos grows
            // by 10 plus that size.
            int length = scratch.readSynchSafeInt();
            startPos += 10 + length;
            input.advancePeekPosition(length);
        }
        input.resetPeekPosition();
        input.advancePeekPosition(startPos);
        int headerPos = startPos;
        int validFramesCount = 0;
        while (true) {
            // Try to find four consecutive AC-3 audio frames
            input.peekFully(scratch.getData(), 0, 6);
            scratch.setPosition(0);
            int syncBytes = scratch.readUnsignedShort();
            // Example: with startPos 0, a sync word at 0 and a 100-byte frame, the next peek is at
            // 100; if that fails, headerPos becomes 1 and scanning restarts at byte 1 with the
            // count reset.
            if (syncBytes != AC3_SYNC_WORD) {
                // This is not AC-3/EAC3
                input.resetPeekPosition();
                // Try to detect AC-3 or EAC3 sync by advancing one byte.
                headerPos++;
                if ((headerPos - startPos) >= MAX_SEARCH_BYTES) {
                    return false;
                }
                input.advancePeekPosition(headerPos);
                validFramesCount = 0;
            } else {
                validFramesCount++;
                if (validFramesCount >= 4) {
                    // There are enough AC-3 audio frames to consider this a valid AC-3 stream
                    return true;
                }
                // Find frame size
                int frameSize = Ac3Util.parseAc3SyncframeSize(scratch.getData());
                // An unparsable header ends sniffing instead of resuming the byte scan.
                if (frameSize == C.LENGTH_UNSET) {
                    return false;
                }
                // Skip frame
                input.advancePeekPosition(frameSize - 6);
            }
        }
    }

    @Override
    public void init(final ExtractorOutput output) {
        payloadReader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
        output.endTracks();
        output.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
    }

    @Override
    public void seek(long position, long timeUs) {
        // The next read then signals a new packet start to the freshly reset reader.
        outputStarted = false;
        payloadReader.seek();
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {
        int bytesRead = input.read(packetBuffer.getData(), 0, READ_BUFFER_SIZE);
        if (bytesRead == C.RESULT_END_OF_INPUT) {
            return C.RESULT_END_OF_INPUT;
        }
        // Position and limit frame just the bytes read, so consume never sees stale bytes from a
        // longer earlier read.
        packetBuffer.setPosition(0);
        packetBuffer.setLimit(bytesRead);

        if (!outputStarted) {
            payloadReader.packetStarted(
                    /* pesTimeUs= */ 0, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
            outputStarted = true;
        }
        payloadReader.consume(packetBuffer);
        return RESULT_CONTINUE;
    }

}
