/*
 * Declares a byte-reading contract on ExoPlayer's DataReader, restating read with IOException.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataReader;

import java.io.IOException;

public interface ByteReader2 extends DataReader {
    public abstract int read(final byte[] buffer, final int offset, final int length) throws IOException;
}
