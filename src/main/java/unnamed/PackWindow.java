/*
 * Views a contiguous byte range [start, end) of a PackFile. The public methods convert absolute
 * file positions into int offsets relative to start, then delegate to the abstract subclass
 * implementations. Callers are expected to check contains before reading at a position.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.eclipse.jgit.internal.storage.file.PackFile;
import org.eclipse.jgit.internal.storage.pack.PackOutputStream;

public abstract class PackWindow {
    /** The file providing data to this window. */
    public final PackFile pack;

    /** First byte of the window, in the file it comes from. */
    public final long start;

    /** First byte past the end of the window. */
    public final long end;

    /**
     * n is an int, so a window never exceeds int range and length() can cast end - start back
     * safely.
     */
    public PackWindow(PackFile pack, long o, int n) {
        this.pack = pack;
        start = o;
        end = o + n;
    }

    public final boolean contains(PackFile neededFile, long neededPos) {
        // The pack is compared by reference, and the range is half-open. For example, start 100
        // and n 50 contain positions 100 to 149.
        return pack == neededFile && start <= neededPos && neededPos < end;
    }

    public final int length() {
        return (int) (end - start);
    }

    public final int read(long pos, byte[] dstbuf, int dstoff, int cnt) {
        // Positions outside the window produce a negative or out-of-range offset that is passed
        // through unchecked.
        return readInternal((int) (pos - start), dstbuf, dstoff, cnt);
    }

    public final int inflate(long pos, Inflater inf) throws DataFormatException {
        return inflateInternal((int) (pos - start), inf);
    }

    public abstract void writeTo(PackOutputStream os, long pos, int cnt) throws IOException;

    public abstract int readInternal(int windowPos, byte[] dstbuf, int dstoff, int cnt);

    public abstract int inflateInternal(int pos, Inflater inf) throws DataFormatException;
}
