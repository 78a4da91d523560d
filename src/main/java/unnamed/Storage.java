/*
 * Declares data holders for a paged storage format. Cursor2 carries header counts and sizes and
 * reads slots, chunks and records by page index or file offset, while Record, Slot and Chunk
 * expose positions and lengths as public mutable fields.
 */
package unnamed;

import java.io.IOException;

public interface Storage {

    abstract class Cursor2 {

        public static final int MODE_READ = 1;
        public static final int MODE_WRITE = 2;
        /**
         * MODE_APPEND has the same value as MODE_WRITE, so a mode check cannot tell the two apart.
         */
        public static final int MODE_APPEND = MODE_WRITE;

        public int version;

        public int pageCount;

        public int slotSize;

        public int slotCount;

        public int recordSize;

        public long totalBytes;

        public long fileOffset;

        public boolean closed;

        public int headerSize;

        public abstract Slot readSlot(int pageIndex) throws IOException;

        public abstract Chunk readChunk(long l, int length) throws IOException;

        public abstract Record readRecord(long fileOffset) throws IOException;

    }

    abstract class Record {

        public static final int KIND_FIRST = 1;

        /**
         * Shifting 1 left by one gives 2, so KIND_FIRST and KIND_SECOND occupy separate bits.
         */
        public static final int KIND_SECOND = KIND_FIRST << 1;

        public long start;

        public long end;

        public long size;

        public long key;

    }

    abstract class Slot {

        public long position;

    }

    abstract class Chunk {

        public static final int TYPE_NONE = 0;

        public static final int TYPE_SINGLE = 1;

        public final static int TYPE_BLOCK = 5;

        public long offset;

        public long length;

    }

}
