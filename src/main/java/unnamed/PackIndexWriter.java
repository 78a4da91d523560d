package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.text.MessageFormat;
import java.util.List;

import org.eclipse.jgit.transport.PackedObjectInfo;

/** Creates Git version 1 and 2 pack index (<code>.idx</code>) files. */
public abstract class PackIndexWriter {
    /**
     * Create a writer for the given pack index format version.
     *
     * @param dst
     *            stream to write the index file to.
     * @param version
     *            the version of the pack index format, 1 or 2.
     * @return a new writer to create an index file on the supplied stream.
     */
    public static PackIndexWriter createForVersion(OutputStream dst, int version) {
        switch (version) {
            case 1:
                return new IndexV1Writer(dst);
            case 2:
                return new IndexV2Writer(dst);
            default:
                throw new IllegalArgumentException(MessageFormat.format(
                        Messages.get().unsupportedPackIndexVersion, Integer.valueOf(version)));
        }
    }

    /**
     * Create a writer using the oldest index format that can hold all objects.
     *
     * @param dst
     *            stream to write the index file to.
     * @param toStore
     *            the objects that need to be stored in the index.
     * @return a new writer to create an index file on the supplied stream.
     */
    public static PackIndexWriter create(OutputStream dst,
                                         List<? extends PackedObjectInfo> toStore) {
        return createForVersion(dst, chooseVersion(toStore));
    }

    public static int chooseVersion(List<? extends PackedObjectInfo> toStore) {
        // Version 2 is needed as soon as one object cannot be stored in a
        // version 1 index.
        for (PackedObjectInfo oe : toStore) {
            if (!IndexV1Writer.canStore(oe))
                return 2;
        }
        return 1;
    }

    /** A digest copy of the entire file content, up to but not including itself. */
    public final DigestOutputStream digestStream;

    public final byte[] buffer;

    /** Objects to write to the index. */
    public List<? extends PackedObjectInfo> entries;

    /** Checksum signature of the entire pack data. */
    public byte[] packChecksum;

    public PackIndexWriter(OutputStream dst) {
        OutputStream windowedStream = dst instanceof BufferedOutputStream ? dst
                : new BufferedOutputStream(dst);
        digestStream = new DigestOutputStream(windowedStream, Constants3.newMessageDigest());
        buffer = new byte[24];
    }

    /**
     * Write the fan-out table: for each first byte value, the number of
     * objects whose first byte is less than or equal to it.
     *
     * @throws IOException
     *             an error occurred while writing to the output file.
     */
    public void writeFanout() throws IOException {
        int[] fanout = new int[256];
        for (PackedObjectInfo po : entries) {
            fanout[po.getFirstByte() & 0xff]++;
        }
        for (int i = 1; i < 256; i++) {
            fanout[i] += fanout[i - 1];
        }
        for (int n : fanout) {
            ByteReader.encodeInt32(buffer, 0, n);
            digestStream.write(buffer, 0, 4);
        }
    }

    /**
     * Write all object entries to the index stream and flush it.
     *
     * @param toStore
     *            list of objects to store in the index.
     * @param packChecksum
     *            checksum of the pack data.
     * @throws IOException
     *             an error occurred while writing to the output file.
     */
    public void write(List<? extends PackedObjectInfo> toStore, byte[] packChecksum) throws IOException {
        entries = toStore;
        this.packChecksum = packChecksum;
        writeEntries();
        digestStream.flush();
    }

    /**
     * Writes the pack and its index checksum to the stream. The stream is not
     * closed.
     *
     * @throws IOException
     */
    public void writeChecksum() throws IOException {
        digestStream.write(packChecksum);
        digestStream.on(false);
        digestStream.write(digestStream.getMessageDigest().digest());
    }

    /**
     * Helper method to write the index signature and file version.
     *
     * @throws IOException
     */
    public void writeVersion(int version) throws IOException {
        digestStream.write(IDX_SIGNATURE);
        ByteReader.encodeInt32(buffer, 0, version);
        digestStream.write(buffer, 0, 4);
    }

    /**
     * Writes the entries.
     *
     * @throws IOException
     *             an error occurred while writing to the output file.
     */
    public abstract void writeEntries() throws IOException;

    public static final byte[] IDX_SIGNATURE = {-1, 't', 'O', 'c'};

}
