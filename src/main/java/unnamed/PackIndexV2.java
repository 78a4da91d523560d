/*
 * Parses a Git pack index from a stream into memory and answers lookups of object ids and pack
 * offsets. The constructor reads the stream in order: a 256-entry cumulative fanout table, then
 * the 20-byte ids of all buckets, then their 4-byte CRCs, then 4-byte offsets, then any 8-byte
 * large offsets and a 20-byte checksum. Ids are kept per first byte as int arrays of five ints per
 * id, so entry p of a bucket starts at int index 5p. Id lookups pick a bucket by first byte and
 * binary-search it; positional calls map a global position to a bucket through the fanout.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

public class PackIndexV2 extends PackIndex {

    private static final int FANOUT_SIZE = 1 << 8;

    private static final int[] EMPTY_INTS = new int[0];

    private static final byte[] EMPTY_BYTES = new byte[0];

    private static final long LARGE_OFFSET_FLAG = 0x80000000L;

    /**
     * fanout[k] counts the objects whose first byte is at most k, so its last entry is the total;
     * a decrease is rejected in the constructor.
     */
    private final long[] fanout;
    public int[][] hashes;

    private long objectCount;

    /**
     * Per bucket, 4 bytes per object; a value with LARGE_OFFSET_FLAG set holds an index into
     * largeOffsets instead of an offset.
     */
    public byte[][] offsets;

    private byte[][] crcs;

    /**
     * Eight bytes per entry, indexed by the low 31 bits of a flagged 4-byte offset.
     */
    public byte[] largeOffsets;

    public PackIndexV2(InputStream in) throws IOException {
        int levelOne[];
        final byte[] fanoutTable = new byte[FANOUT_SIZE * 4];

        StreamUtil.readFully(in, fanoutTable, 0, fanoutTable.length);
        fanout = new long[FANOUT_SIZE];
        for (int k = 0; k < fanout.length; k++){
            fanout[k] = ByteReader.readUInt32(fanoutTable, 4 * k);
        }
        objectCount = fanout[FANOUT_SIZE - 1];

        hashes = new int[FANOUT_SIZE][];
        offsets = new byte[FANOUT_SIZE][];
        crcs = new byte[FANOUT_SIZE][];

        for (int k = 0; k < FANOUT_SIZE; k++) {
            // Example: fanout[9] = 5 and fanout[10] = 8 give bucket 10 three objects, read as 60
            // bytes into 15 ints.
            final long bucketCnt;

            if (k == 0)
                bucketCnt = fanout[k];
            else
                bucketCnt = fanout[k] - fanout[k - 1];

            if (bucketCnt == 0) {
                levelOne = EMPTY_INTS;
                crcs[k] = offsets[k] = EMPTY_BYTES;
                hashes[k] = levelOne;
                continue;
            }

            // A negative count means the fanout table decreases between two buckets.
            if (bucketCnt < 0){
                throw new IOException(MessageFormat.format(Messages.getInstance().negativeLengthMessage, bucketCnt));
            }

            // 20 bytes per object id
            final long sz = bucketCnt * 20;
            // Guards the int cast and the allocation against sizes beyond what a Java array can
            // hold.
            if (sz > Integer.MAX_VALUE - 8) {
                throw new IOException(Messages.getInstance().sizeExceededMessage);
            }
            final byte[] raw = new byte[(int) sz];
            levelOne = new int[raw.length >>> 2];
            StreamUtil.readFully(in, raw, 0, raw.length);
            for (int j = 0; j < levelOne.length; j++){
                levelOne[j] = ByteReader.readInt32(raw, (j << 2));
            }

            hashes[k] = levelOne;
            // Only sized here; later loops fill them because the stream holds every bucket's ids
            // first, then all CRCs, then all offsets.
            offsets[k] = new byte[(int) (bucketCnt * 4)];
            crcs[k] = new byte[(int) (bucketCnt * 4)];
        }

        // These loops must run after all ids are read and before the large offsets and checksum,
        // matching stream order.
        for (int k = 0; k < FANOUT_SIZE; k++){
            StreamUtil.readFully(in, crcs[k], 0, crcs[k].length);
        }

        int largeOffsetCount = 0;
        for (int k = 0; k < FANOUT_SIZE; k++) {
            byte ofs[] = offsets[k];
            StreamUtil.readFully(in, ofs, 0, ofs.length);
            for (int o = 0; o < ofs.length; o += 4) {
                // A negative first byte marks an entry that needs a large offset; the count sizes
                // largeOffsets.
                if (ofs[o] < 0)
                    largeOffsetCount++;
            }
        }

        if (largeOffsetCount > 0) {
            largeOffsets = new byte[largeOffsetCount * 8];
            StreamUtil.readFully(in, largeOffsets, 0, largeOffsets.length);
        } else{
            largeOffsets = EMPTY_BYTES;
        }

        // The final 20 bytes go into the checksum field inherited from PackIndex.
        checksum = new byte[20];
        StreamUtil.readFully(in, checksum, 0, checksum.length);
    }

    /**
     * p is the entry index within bucket idx. Example: a stored value 0x80000002 has the flag set,
     * so which = 2 and the real offset is the 8 bytes at largeOffsets[16..23].
     */
    private long readOffset(int idx, int p) {
        long o = ByteReader.readUInt32(offsets[idx], p << 2);
        if ((o & LARGE_OFFSET_FLAG) != 0) {
            int which = (int) (o & ~LARGE_OFFSET_FLAG);
            o = ByteReader.readInt64(largeOffsets, 8 * which);
        }
        return o;
    }

    /**
     * Converts a global position into an index within bucket i by subtracting the objects in all
     * earlier buckets; with fanout[9] = 5, position 6 in bucket 10 becomes 1.
     */
    private int getBucketOffset(long position, int i) {
        return (int) (position - (i > 0 ? fanout[i - 1] : 0));
    }

    /**
     * Finds the first bucket whose cumulative count exceeds position by searching for position +
     * 1. With fanout[8] = 3, fanout[9..11] = 5 and fanout[12] = 8, position 4 searches 5 and may
     * land on 9, 10 or 11, and the loop walks back to 9. Position 6 searches 7, which is absent,
     * so the insertion point 12 is used.
     */
    private int getFanoutIndex(long position) {
        int idx = Arrays.binarySearch(fanout, position + 1);
        if (idx >= 0) {
            long p = fanout[idx];
            while (idx > 0 && p == fanout[idx - 1]){
                idx--;
            }
        } else {
            idx = -(idx + 1);
        }
        return idx;
    }

    /**
     * Returns -1 when the id is absent from its bucket, otherwise its pack offset, resolving large
     * offsets through readOffset.
     */
    @Override
    public long findOffset(AnyObjectId objId) {
        final int levelOne = objId.getFirstByte();
        final int levelTwo = binarySearchHash(objId, levelOne);

        if (levelTwo == -1){
            return -1;
        }
        return readOffset(levelOne, levelTwo);
    }

    /**
     * Returns the offset of the entry at the given global position in sorted id order.
     */
    @Override
    public long findNextOffset(long position) {
        int i = getFanoutIndex(position);
        return readOffset(i, getBucketOffset(position, i));
    }

    /**
     * Builds the id from the five ints starting at 5p in the bucket that holds position.
     */
    @Override
    public ObjectId getObjectIdAt(long position) {
        int i = getFanoutIndex(position);
        int p = getBucketOffset(position, i);
        return ObjectId.fromRaw(hashes[i], (p << 2) + p);
    }

    /**
     * Searches the half-open range [low, high) of the bucket, with high taken from the offsets
     * array at 4 bytes per entry; returns the entry index or -1.
     */
    private int binarySearchHash(AnyObjectId objId, int levelOne) {
        final int[] data = hashes[levelOne];
        int high = offsets[levelOne].length >>> 2;
        if (high == 0){
            return -1;
        }
        int low = 0;
        do {
            final int mid = (low + high) >>> 1;
            final int cmp = objId.compareTo(data, (mid << 2) + mid);
            if (cmp < 0){
                high = mid;
            } else if (cmp == 0){
                return mid;
            } else{
                low = mid + 1;
            }
        } while (low < high);
        return -1;
    }

    @Override
    public long getObjectCount() {
        return objectCount;
    }

    @Override
    public long getPackSize() {
        return largeOffsets.length / 8;
    }

    /**
     * Same lookup as findOffset, but throws MissingObjectException with a copy of the id instead
     * of returning -1.
     */
    @Override
    public long requireOffset(AnyObjectId objInfo) throws MissingObjectException {
        int levelOne = objInfo.getFirstByte();
        int levelTwo = binarySearchHash(objInfo, levelOne);
        if (levelTwo == -1){
            throw new MissingObjectException(objInfo.copy(), "unknown");
        }
        return readOffset(levelOne, levelTwo);
    }

    /**
     * Ids sharing a prefix are adjacent in sorted order, so one binary-search hit is widened to
     * the whole run.
     */
    @Override
    public void collectPrefixMatches(Set<ObjectId> out, AbbreviatedObjectId prefix,
                                      int matchLimit) throws IOException {
        int[] data = hashes[prefix.getFirstByte()];
        int high = offsets[prefix.getFirstByte()].length >>> 2;
        if (high == 0){
            return;
        }
        int low = 0;
        int max = high;
        do {
            final int mi = (low + high) >>> 1;
            int miPos = hashOffset(mi);
            final int cmp = prefix.prefixCompare(data, miPos);
            if (cmp < 0){
                high = mi;
            } else if (cmp == 0) {
                // s moves back to the first matching entry and e forward to one past the last,
                // bounded by the bucket size max.
                int s = mi;
                while (s > 0 && prefix.prefixCompare(data, hashOffset(s - 1)) == 0){
                    s--;
                }

                int e = mi + 1;
                while (e < max && prefix.prefixCompare(data, hashOffset(e)) == 0){
                    e++;
                }

                for (; s < e; s++) {
                    out.add(ObjectId.fromRaw(data, hashOffset(s)));
                    // Stops once out holds more than matchLimit ids, counting any it already held
                    // before the call.
                    if (out.size() > matchLimit)
                        return;
                }
                return;
            } else{
                low = mi + 1;
            }
        } while (low < high);
    }

    /**
     * Int index of entry p at five ints per 20-byte id, so p = 3 gives 15.
     */
    private static int hashOffset(int p) {
        return (p << 2) + p;
    }
    @Override
    public boolean isLargeFormat() {
        return true;
    }

    @Override
    public Iterator<IndexEntry> iterator() {
        return new EntryIterator();
    }

    /**
     * Walks every bucket in order; position2 is an int index into hashes[bucket] and advances by
     * five per entry.
     */
    public class EntryIterator extends PackIndex.EntryIterator {
        public int bucket;

        public int position2;

        private EntryIterator() {
        }

        @Override
        public IndexEntry createEntry() {
            return new IndexEntry() {
                @Override
                public void ensureLoaded() {
                    // next has already advanced position2 past the returned entry, so subtracting
                    // five points back at that entry's id; bucket still names its bucket.
                    objectId.loadFromHashes(hashes[bucket], position2 - 5);
                }
            };
        }

        @Override
        public IndexEntry next() {
            while (bucket < hashes.length) {
                if (position2 < hashes[bucket].length) {
                    final int p = position2;
                    position2 += 5;

                    position++;

                    // Converts the id's int index to the byte index of its 4-byte offset: p = 10
                    // is entry 2, so n = 8.
                    int n = p / 5 * 4;
                    long o = ByteReader.readUInt32(offsets[bucket], n);
                    if ((o & LARGE_OFFSET_FLAG) != 0) {
                        n = (int) (o & ~LARGE_OFFSET_FLAG);
                        o = ByteReader.readInt64(largeOffsets, n * 8);
                    }

                    current.offset = o;
                    return current;
                }
                // An exhausted or empty bucket resets the index and moves on; after the last
                // bucket the iterator throws NoSuchElementException.
                position2 = 0;
                bucket++;
            }
            throw new NoSuchElementException();
        }
    }
}
