/*
 * Presents the bytes of source, starting at a given offset, as an InputStream. Every read goes to
 * RangeReader.readAt, and offset advances by the count each read returns. The constructor opens
 * the reader at the starting offset, and close closes it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class RangeInputStream extends InputStream {
    private final DataSource3 source;
    private long offset;
    public final RangeReader dataSource;

    public RangeInputStream(DataSource3 source, long offset, RangeReader dataSource) throws IOException {
        this.source = source;
        this.offset = offset;
        this.dataSource = dataSource;
        dataSource.open(source, offset);
    }

    @Override
    public void close() {
        dataSource.close();
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int count = dataSource.readAt(source, offset, b, off, len);
        offset = offset + count;
        return count;
    }

    @Override
    public int read() throws IOException {
        byte[] b = new byte[1];
        // Masking with 0xff turns a stored byte such as -1 into 255, which keeps data bytes apart
        // from the -1 end marker. Any count other than 1 yields -1.
        int v = read(b, 0, 1) == 1 ? (b[0] & 0xff) : -1;
        return v;
    }
}
