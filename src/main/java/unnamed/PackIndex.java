/*
 * Defines read access to a pack index: lookup from object id to pack offset, lookup of an id by
 * position, prefix search and iteration, with the format-specific work left to subclasses.
 * openFile and openStream pick the subclass by reading the first eight bytes and checking them for
 * the version 2 signature. hasObject and contains both reduce to findOffset, which signals absence
 * with -1. Iteration reuses one IndexEntry per iterator, which its copy method snapshots, and lets
 * subclasses fill the id lazily through ensureLoaded.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.errors.UnsupportedPackIndexVersionException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;

/**
 * Random access to the objects listed in a pack index.
 **/
public abstract class PackIndex
        implements Iterable<PackIndex.IndexEntry>, ObjectSearchable {

    /**
     * Exposed directly; getChecksum returns this same array, not a copy.
     */
    public byte[] checksum;

    /**
     * Open an existing pack <code>.idx</code> file for reading.
     *
     * @param idxFile existing pack .idx to read.
     * @return access implementation for the requested file.
     * @throws IOException the file could not be read as an index.
     */
    public static PackIndex openFile(File idxFile)
            throws IOException {
        // The stream is closed as soon as openStream returns, so the returned index cannot read
        // from it later.
        try (PackFileStream ih = new PackFileStream(idxFile)) {
            return openStream(ih);
        } catch (IOException ioe) {
            // Any IOException from opening or parsing is rewrapped with the file's absolute path
            // and kept as the cause.
            throw new IOException(MessageFormat.format(
                    Messages.get().unreadableIndexFile, idxFile.getAbsolutePath()), ioe);
        }
    }

    /**
     * Read an existing pack <code>.idx</code> file from a stream.
     *
     * @param fd input stream to read the index file from.
     * @return access implementation for the requested file.
     * @throws IOException stream is not an index, or the version of the index
     *                     isn't supported.
     */
    public static PackIndex openStream(InputStream fd)
            throws IOException, CorruptObjectException {
        final byte[] hdr = new byte[8];
        // Consumes eight bytes; a version 1 index receives them through its constructor because
        // they are no longer in the stream.
        IO.readFully(fd, hdr, 0, hdr.length);
        // A version 2 index begins with a signature followed by a 4 byte version
        // field; anything else is read as a version 1 index.
        if (hasV2Signature(hdr)) {
            // Bytes 4 to 7 hold the version; only 2 is accepted after the signature.
            final int v = ByteReader.decodeInt32(hdr, 4);
            if (v != 2) throw new UnsupportedPackIndexVersionException(v);
            return new PackIndexV2(fd);
        }
        return new PackIndexV1(fd, hdr);
    }

    /**
     * Identify if the given bytes match the header signature of version 2.
     *
     * @param hdr A byte array from the beginning of the index file.
     * @return true if the given header starts with the version 2 signature.
     */
    private static boolean hasV2Signature(final byte[] hdr) {
        final byte[] sig = PackIndexWriter.IDX_SIGNATURE;
        // Only the first sig.length bytes of the header are compared.
        for (int i = 0; i < sig.length; i++)
            if (hdr[i] != sig[i]) return false;
        return true;
    }

    /**
     * Determine if an object is contained within this index.
     *
     * @param objId an object id to look for.
     * @return true if the object exists in this index, false otherwise.
     */
    public boolean hasObject(AnyObjectId objId) {
        // Any offset other than -1 counts as found, including 0.
        return findOffset(objId) != -1;
    }

    /**
     * Retrieve object offset in the pack file.
     *
     * @param objId any object.
     * @return offset of given object in the pack file
     * or -1L if {@code objId} wasn't found in the index
     */
    public abstract long findOffset(AnyObjectId objId);

    /**
     * Retrieve the {@link ObjectId} for a given index position, reading a
     * negative position as an unsigned value.
     *
     * @param nthPosition position within the traversal of the index, counting from 0.
     * @return the {@link ObjectId} found.
     */
    public final ObjectId getObjectId(int nthPosition) {
        if (nthPosition >= 0) return getObjectIdAt(nthPosition);
        // Reads the int as unsigned: -1 gives (0x7FFFFFFF << 1) | 1 = 4294967295, the same 32 bits
        // as a positive long.
        return getObjectIdAt(((long) (nthPosition >>> 1)) << 1 | (nthPosition & 1));
    }

    /**
     * Retrieve the {@link ObjectId} for a given index position.
     *
     * @param nthPosition position within the traversal of the index, counting from 0.
     * @return the {@link ObjectId} found.
     */
    public abstract ObjectId getObjectIdAt(long nthPosition);

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean contains(AnyObjectId id) {
        // Same test as hasObject, so the index can answer as an ObjectSearchable.
        return findOffset(id) != -1L;
    }

    /**
     * Retrieve the checksum of this index.
     *
     * @return the checksum of this index.
     */
    public byte[] getChecksum() {
        return checksum;
    }

    /**
     * Find objects matching the prefix abbreviation.
     *
     * @param matches    set to add any located ObjectIds to. This is an output parameter.
     * @param id         prefix to search for.
     * @param matchLimit limit on the number of results.
     * @throws java.io.IOException
     */
    public abstract void collectPrefixMatches(Set<ObjectId> matches, AbbreviatedObjectId id, int matchLimit) throws IOException;

    /**
     * Return an iterator over this index.
     *
     * @return the iterator object to loop over objects in the index.
     */
    @Override
    public abstract Iterator<IndexEntry> iterator();

    public abstract long findNextOffset(long fromOffset);

    /**
     * Obtain the total number of objects described by this index.
     *
     * @return number of objects in this index.
     */
    public abstract long getObjectCount();

    public abstract long getPackSize();

    /**
     * Retrieve the offset of an object that must be present.
     *
     * @param object the object to look up.
     * @return the offset of the object.
     * @throws MissingObjectException
     * @throws UnsupportedOperationException
     */
    public abstract long requireOffset(AnyObjectId object) throws MissingObjectException, UnsupportedOperationException;

    public abstract boolean isLargeFormat();

    /**
     * Iterator over entries in a pack index.
     */
    public abstract class EntryIterator implements Iterator<IndexEntry> {
        /**
         * Built by calling createEntry during field initialisation, before any subclass field
         * initialisers run, so createEntry must not rely on them; this single entry is what
         * implementations can refill on each next() call.
         */
        public final IndexEntry entry = createEntry();

        /**
         * Count of entries handed out; next() implementations must advance it, or hasNext never
         * turns false.
         */
        public long returnedNumber;

        public abstract IndexEntry createEntry();

        /**
         * {@inheritDoc}
         *
         * @return {@code true} if there is at least one more entry in the index.
         */
        @Override
        public boolean hasNext() {
            // Compares against getObjectCount on every call, so an empty index makes hasNext false
            // at once.
            return returnedNumber < getObjectCount();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public abstract IndexEntry next();

        /**
         * {@inheritDoc}
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * An entry within a {@link PackIndex}.
     */
    public static class IndexEntry {
        /**
         * Written directly by the code that fills the entry; getOffset just returns it.
         */
        public long offset;

        public final MutableEntry obj = new MutableEntry();

        /**
         * Copy this entry so the caller has a private copy.
         *
         * @return a copy of this entry.
         */
        public IndexEntry copy() {
            final IndexEntry n = new IndexEntry();
            // Loads the id first, so a lazily filled entry copies its real id rather than whatever
            // obj held.
            ensureLoaded();
            n.obj.copy(obj);
            n.offset = offset;
            return n;
        }

        /**
         * @return offset of the object's header in the pack file.
         */
        public long getOffset() {
            return offset;
        }

        /**
         * @return hex string describing this object id.
         */
        public String getName() {
            // Called before reading obj, as in getObjectId and copy.
            ensureLoaded();
            return obj.name();
        }

        /**
         * @return object id of this object.
         */
        public ObjectId getObjectId() {
            ensureLoaded();
            return obj.toObjectId();
        }

        // Hook for subclasses that fill in the object id lazily.
        public void ensureLoaded() {}
    }
}
