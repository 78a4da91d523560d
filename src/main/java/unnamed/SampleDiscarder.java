/*
 * Accepts media sample data and metadata and throws all of it away. Stream input is read into a
 * fixed 4096-byte scratch buffer that each call overwrites, buffered input is only skipped, and
 * format and metadata calls do nothing.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.io.EOFException;
import java.io.IOException;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * A {@link TrackOutput} that discards data.
 */
public final class SampleDiscarder implements TrackOutput {

    private final byte[] sampleBuffer;

    public SampleDiscarder() {
        sampleBuffer = new byte[4096];
    }

    @Override
    public void format(Format format) {
        // Do nothing.
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput,
                          int sampleDataPart) throws IOException {
        // At most one buffer's worth is consumed per call; for length 10000 this reads up to 4096
        // bytes and returns that count, so the caller loops for the rest.
        int bytesAppended = Math.min(sampleBuffer.length, length);
        int bytesRead = input.read(sampleBuffer, /* offset= */ 0, bytesAppended);
        // -1 means the input ended; it is passed on only when the caller allows end of input,
        // otherwise EOFException is thrown.
        if (bytesRead == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesRead;
    }

    @Override
    public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(
            long timeUs,
            int flags,
            int size,
            int offset,
            @Nullable TrackOutput.CryptoData cryptoData) {
        // Do nothing.
    }
}
