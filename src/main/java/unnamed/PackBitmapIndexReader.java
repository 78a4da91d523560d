/*
 * Parses a packed bitmap index from a stream and answers object-count, type-filter and position
 * lookups from what it read. The constructor reads a fixed 32-byte header, then four per-type
 * bitmaps, then a run of entries. Each entry is a 6-byte record followed by a compressed bitmap.
 * Entries go into the map held by the base class, and an entry may name an earlier entry as its
 * XOR base. After construction, positions and object ids are translated both ways through the
 * offset table and the pack index.
 */
package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.io.DataInput;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Arrays;

import org.eclipse.jgit.internal.storage.file.BasePackBitmapIndex;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdOwnerMap;

public class PackBitmapIndexReader extends BasePackBitmapIndex {
    public static final int VERSION = 1;
    private static final int BITMAP_RING_SIZE = 126;
    public static final byte[] MAGIC = { 'B', 'I', 'T', 'M' };
    private final PackObjectIndex packIndex;
    private final PackOffsetTable offsetTable;
    private final ObjectIdOwnerMap<StoredBitmap> storedBitmaps;
    private final EWAHCompressedBitmap commitBitmap;
    private final EWAHCompressedBitmap treeBitmap;
    private final EWAHCompressedBitmap blobBitmap;
    private final EWAHCompressedBitmap tagBitmap;

    /**
     * Create an index read from an existing bitmap index.
     *
     * @param fd
     *            input stream for bitmap index. The input stream is not closed
     *            by this constructor.
     * @param packIndex
     *            corresponding pack index
     * @param offsetTable
     *            table mapping positions to object ids and offsets
     * @throws java.io.IOException
     *             the file header is incorrect, unsupported version, or
     *             unable to read from the input stream
     */
    public PackBitmapIndexReader(InputStream fd, PackObjectIndex packIndex, PackOffsetTable offsetTable) throws IOException {
        super(new ObjectIdOwnerMap<StoredBitmap>());
        this.packIndex = packIndex;
        this.offsetTable = offsetTable;
        // bitmap map held by the base class
        this.storedBitmaps = this.〇oO00Oflbb();
        // Holds 4 magic bytes, 2 version bytes, 2 option bytes, a 4-byte count and 20 trailing
        // bytes, 32 in all; the same buffer is reused later for each 6-byte entry record.
        final byte[] scratch = new byte[MAGIC.length + 4 + 4 + 20];

        StreamUtils3.readFully(fd, scratch, 0, scratch.length);
        // On any mismatch, both the expected and the actual first four bytes are formatted into
        // the error as arrays.
        for (int i = 0; i < MAGIC.length; i++) {
            if (scratch[i] != MAGIC[i]) {
                byte[] wrongMagic = new byte[MAGIC.length];
                System.arraycopy(scratch, 0, wrongMagic, 0, MAGIC.length);
                throw new IOException(MessageFormat.format(BitmapIndexText.get().formatError, Arrays.toString(MAGIC), Arrays.toString(wrongMagic)));
            }
        }

        // The version sits at bytes 4–5, right after the magic.
        int version = ByteReader.readUint16(scratch, MAGIC.length);
        if (version != VERSION) {
            throw new IOException(MessageFormat.format(BitmapIndexText.get().unsupportedVersion, Integer.valueOf(version)));
        }

        // The options field sits at bytes 6–7 and must have its low bit set: for example 1 or 3
        // passes, while 0 or 2 is rejected.
        int options = ByteReader.readUint16(scratch, MAGIC.length + 2);
        if ((options & 1) == 0) {
            throw new IOException(MessageFormat.format(BitmapIndexText.get().formatError, Integer.valueOf(1), Integer.valueOf(options)));
        }

        // The count is read as an unsigned 32-bit value from bytes 8–11, so it can reach
        // 4294967295; anything above Integer.MAX_VALUE is refused because the loop below casts it
        // to int.
        long bitmapCount = ByteReader.readUint32(scratch, MAGIC.length + 4);
        if (bitmapCount > Integer.MAX_VALUE) {
            throw new IOException(BitmapIndexText.get().objectCountOverflow);
        }
        O80flbb = new byte[20];
        System.arraycopy(scratch, MAGIC.length + 4 + 4, O80flbb, 0, O80flbb.length);

        // Entry records are read straight from fd while bitmaps go through this reader on the same
        // stream, so the order of reads must follow the file layout exactly.
        BitmapDataReader in = new BitmapDataReader(fd);
        // The order commit, tree, blob, tag is fixed by the format and matches type codes 1–4 in
        // the type-filter method below.
        commitBitmap = readBitmap(in);
        treeBitmap = readBitmap(in);
        blobBitmap = readBitmap(in);
        tagBitmap = readBitmap(in);

        // Ring of the last 126 entries; an entry can only XOR against one of these.
        final StoredBitmap[] reuse = new StoredBitmap[BITMAP_RING_SIZE];
        for (int i = 0; i < (int) bitmapCount; i++) {
            // Each record holds a 4-byte object position, a 1-byte XOR offset and a 1-byte flags
            // field; the bytes are signed, so a stored 200 reads as -56 and is rejected below.
            StreamUtils3.readFully(fd, scratch, 0, 6);
            int objectPosition = ByteReader.readInt32(scratch, 0);
            int xorOffset = scratch[4];
            int flags = scratch[5];
            EWAHCompressedBitmap bitmap = readBitmap(in);
            if (objectPosition < 0) {
                throw new IOException(MessageFormat.format(BitmapIndexText.get().negativeValue, String.valueOf(objectPosition)));
            }
            if (xorOffset < 0) {
                throw new IOException(MessageFormat.format(BitmapIndexText.get().negativeValue, String.valueOf(xorOffset)));
            }
            // A signed byte tops out at 127, so only that value trips this check.
            if (xorOffset > BITMAP_RING_SIZE) {
                throw new IOException(MessageFormat.format(BitmapIndexText.get().rangeError, String.valueOf(BITMAP_RING_SIZE), String.valueOf(xorOffset)));
            }
            // An entry cannot point before the first entry: at i = 0 only offset 0 is allowed, and
            // at i = 3 at most 3.
            if (xorOffset > i) {
                throw new IOException(MessageFormat.format(BitmapIndexText.get().rangeError, String.valueOf(i), String.valueOf(xorOffset)));
            }

            ObjectId objectId = packIndex.getObjectId(objectPosition);
            StoredBitmap xorBitmap = null;
            if (xorOffset > 0) {
                xorBitmap = reuse[(i - xorOffset) % BITMAP_RING_SIZE];
                if (xorBitmap == null) {
                    throw new IOException(MessageFormat.format(BitmapIndexText.get().negativeValue, String.valueOf(xorOffset)));
                }
            }
            StoredBitmap stored = new StoredBitmap(objectId, bitmap, xorBitmap, flags);
            storedBitmaps.〇O8flbb(stored);
            reuse[i % BITMAP_RING_SIZE] = stored;
        }
    }

    /**
     * Each call consumes exactly one serialized bitmap from the input, moving the stream forward.
     */
    private static EWAHCompressedBitmap readBitmap(DataInput dis) throws IOException {
        EWAHCompressedBitmap bitmap = new EWAHCompressedBitmap();
        bitmap.deserialize(dis);
        return bitmap;
    }

    @Override
    public int OO〇8flbb() {
        return (int) packIndex.getObjectCount();
    }

    @Override
    public EWAHCompressedBitmap O〇80Oo0Oflbb(EWAHCompressedBitmap bitmap, int type) {
        switch (type) {
        case 1:
            return this.commitBitmap.and(bitmap);
        case 2:
            return this.treeBitmap.and(bitmap);
        case 3:
            return this.blobBitmap.and(bitmap);
        case 4:
            return this.tagBitmap.and(bitmap);
        default:
            throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean equals(Object instanceThat) {
        if (!(instanceThat instanceof PackBitmapIndexReader))
            return false;

        PackBitmapIndexReader that = (PackBitmapIndexReader) instanceThat;
        return this.getPackIndex() == that.getPackIndex();
    }

    @Override
    public int hashCode() {
        return this.getPackIndex().hashCode();
    }

    public PackObjectIndex getPackIndex() {
        return this.packIndex;
    }

    @Override
    public ObjectId 〇00oOOoflbb(int pos) throws IllegalArgumentException {
        ObjectId obj = this.offsetTable.getObjectId(pos);
        if (obj == null)
            throw new IllegalArgumentException();
        return obj;
    }

    @Override
    public int 〇O8flbb(ObjectIdKey id) {
        long offset = this.packIndex.findOffset(id);
        if (offset == -1)
            return -1;

        return this.offsetTable.getObjectPosition(offset);
    }

    @Override
    public int 〇〇flbb() {
        return this.storedBitmaps.size();
    }
}
