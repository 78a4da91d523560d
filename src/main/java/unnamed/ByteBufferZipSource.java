/*
 * Pack window backed by a ByteBuffer. Each read takes a fresh slice, so the shared buffer's
 * position never changes and calls don't disturb each other. writeTo takes absolute pack
 * positions, while readInternal and inflateInternal take positions relative to the window.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.eclipse.jgit.internal.storage.file.PackFile;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;

public final class ByteBufferZipSource extends PackWindow {
    private final ByteBuffer buffer;

    public ByteBufferZipSource(PackFile packFile, long start, ByteBuffer buffer) {
        // The buffer's capacity becomes the window size.
        super(packFile, start, buffer.capacity());
        this.buffer = buffer;
    }

    @Override
    public void writeTo(PackOutputStream out, long position, int count) throws IOException {
        // Subtracting start turns the pack position into a window offset: with start 4096 and
        // position 5000 the slice begins at 904.
        ByteBuffer source = buffer.slice();
        ((Buffer) source).position((int) (position - start));
        while (count > 0) {
            byte[] b = out.getCopyBuffer();
            // Copies in chunks no larger than the sink's buffer: count 10000 with an 8192-byte
            // buffer gives 8192, then 1808.
            int n = Math.min(count, b.length);
            source.get(b, 0, n);
            out.write(b, 0, n);
            count -= n;
        }
    }

    @Override
    public int readInternal(int pos, byte[] dst, int offset, int length) {
        ByteBuffer source = buffer.slice();
        ((Buffer) source).position(pos);

        // Near the end fewer bytes come back: with capacity 100, pos 90 and length 20, it returns
        // 10.
        int n = Math.min(source.remaining(), length);
        source.get(dst, offset, n);
        return n;
    }

    @Override
    public int inflateInternal(int pos, Inflater inf) throws DataFormatException {
        ByteBuffer source = buffer.slice();
        ((Buffer) source).position(pos);
        // At most 512 bytes are copied into a new array for the Inflater, and the count is
        // returned so the caller can advance.
        int n = Math.min(source.remaining(), 512);
        byte[] s = new byte[n];
        source.get(s, 0, n);
        inf.setInput(s, 0, n);
        return n;
    }
}
