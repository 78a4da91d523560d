/*
 * Wraps a stream so that skip keeps going until n bytes are consumed or the stream ends, instead
 * of returning after one partial skip.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SkipFullyInputStream extends FilterInputStream {
    public SkipFullyInputStream(InputStream in) {
        super(in);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public long skip(long n) throws IOException {
        long totalSkipped = 0;
        // For n of zero or less the loop never runs and 0 is returned without touching the stream.
        while (totalSkipped < n) {
            long skipped = this.in.skip(n - totalSkipped);
            if (skipped == 0) {
                // Underlying stream skipped nothing: read one byte to detect end of stream
                if (read() < 0) {
                    break;
                }
                // The byte just consumed by read counts as one skipped byte, so the result stays
                // exact; it falls short of n only at end of stream.
                skipped = 1;
            }
            totalSkipped += skipped;
        }
        return totalSkipped;
    }
}
