/*
 * Wraps a stream and tallies the bytes read or skipped. It saves the tally on mark and restores it
 * on reset, so the count follows the stream position.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import com.google.common.base.Preconditions;

@Beta
@GwtIncompatible
public final class CountingInputStream extends FilterInputStream {

    private long count;
    private long mark = -1;

    public CountingInputStream(InputStream in) {
        super(Preconditions.checkNotNull(in));
    }

    public long getCount() {
        return count;
    }

    @Override
    public int read() throws IOException {
        int result = in.read();
        // -1 signals end of stream and adds nothing.
        if (result != -1) {
            count++;
        }
        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int result = in.read(b, off, len);
        if (result != -1) {
            count += result;
        }
        return result;
    }

    @Override
    public long skip(long n) throws IOException {
        long result = in.skip(n);
        // Adds what skip reports as actually skipped, which may be less than n.
        count += result;
        return result;
    }

    @Override
    public synchronized void mark(int readlimit) {
        in.mark(readlimit);
        mark = count;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (!in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        // mark starts at -1 and changes only when mark is called, so -1 means no mark was set.
        if (mark == -1) {
            throw new IOException("Mark not set");
        }

        in.reset();
        // For example, mark at count 10, read 5 bytes, then reset: count returns to 10.
        count = mark;
    }
}
