/*
 * Abstracts access to a stored object's content, either as a whole byte array or as a stream.
 * Subclasses supply getRawBytes, openStream, getType and getSize. isLarge, copyTo and readBytes
 * choose between array and stream by whether getRawBytes throws LargeObjectException.
 * ByteArrayObjectLoader holds bytes in memory, and DelegatingObjectLoader forwards each of those
 * calls to the loader returned by delegate().
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.ObjectStream;
import org.eclipse.jgit.util.IO;

public abstract class ObjectLoader {
    /**
     * Returns a new array of the same length, so callers can change the result without touching
     * the loader's own array.
     */
    private static byte[] copyBytes(byte[] src) {
        byte[] bytes = new byte[src.length];
        System.arraycopy(src, 0, bytes, 0, src.length);
        return bytes;
    }

    public abstract ObjectStream openStream() throws MissingObjectException, IOException;

    public abstract byte[] getRawBytes() throws LargeObjectException;

    public abstract int getType();

    public final byte[] getCachedBytes() throws LargeObjectException {
        return copyBytes(getRawBytes());
    }


    /**
     * Small objects are written in one call; large ones are streamed in 8192-byte chunks until the
     * declared size has been read.
     */
    public void copyTo(OutputStream out) throws MissingObjectException, IOException {
        if (isLarge()) {
            try (ObjectStream stream = openStream()) {
                long totalSize = stream.getSize();
                byte[] buffer = new byte[8192];
                long remaining = totalSize;
                while (remaining > 0) {
                    int read = stream.read(buffer);
                    // The stream ended before the declared size was reached.
                    if (read < 0) {
                        throw new EOFException();
                    }
                    out.write(buffer, 0, read);
                    remaining -= read;
                }
                // After exactly the declared size, any further byte means the stream is longer
                // than getSize said, which is also treated as EOF.
                if (stream.read() >= 0) {
                    throw new EOFException();
                }
            }
        } else {
            out.write(getRawBytes());
        }
    }

    public final byte[] getBytes(int sizeLimit) throws LargeObjectException, MissingObjectException, IOException {
        byte[] rawBytes = readBytes(sizeLimit);
        try {
            // readBytes may return the loader's own array, so it is copied; running out of memory
            // during the copy is reported as LargeObjectException.OutOfMemory.
            return copyBytes(rawBytes);
        } catch (OutOfMemoryError e) {
            throw new LargeObjectException.OutOfMemory(e);
        }
    }

    public abstract long getSize();

    /**
     * The default probes by calling getRawBytes and discarding the array; subclasses that know the
     * answer cheaply override this.
     */
    public boolean isLarge() {
        try {
            getRawBytes();
            return false;
        } catch (LargeObjectException e) {
            return true;

        }
    }

    public byte[] readBytes(int sizeLimit) throws LargeObjectException, MissingObjectException, IOException {
        if (!isLarge()) {
            return getRawBytes();
        }
        try (ObjectStream stream = openStream()) {
            long totalSize = stream.getSize();
            // The caller's limit is checked first: with a limit of 1024 and a 5000-byte object,
            // ExceedsLimit is thrown even though the size would fit in an array.
            if (sizeLimit < totalSize) {
                throw new LargeObjectException.ExceedsLimit(sizeLimit, totalSize);
            }
            // 2147483647 is Integer.MAX_VALUE, the largest length a Java array can have.
            if (2147483647L < totalSize) {
                throw new LargeObjectException.ExceedsByteArrayLimit();
            }
            byte[] resultBytes;
            try {
                resultBytes = new byte[(int) totalSize];
            } catch (OutOfMemoryError e) {
                throw new LargeObjectException.OutOfMemory(e);
            }
            // readFully fills all totalSize bytes.
            IO.readFully(stream, resultBytes, 0, (int) totalSize);
            return resultBytes;
        }
    }

    /**
     * Keeps the given array as is; getRawBytes returns it directly, and isLarge is always false,
     * so readBytes and copyTo never open a stream.
     */
    public static class ByteArrayObjectLoader extends ObjectLoader {
        private final int type;
        private final byte[] data;

        public ByteArrayObjectLoader(int type, byte[] data) {
            this.type = type;
            this.data = data;
        }

        @Override
        public ObjectStream openStream() {
            return new ObjectStream.SmallStream(type, data);
        }

        @Override
        public long getSize() {
            return getRawBytes().length;
        }

        @Override
        public byte[] getRawBytes() {
            return data;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean isLarge() {
            return false;
        }
    }

    /**
     * Each forwarded call invokes delegate() again, so every call reaches whatever loader
     * delegate() returns at that moment.
     */
    public static abstract class DelegatingObjectLoader extends ObjectLoader {
        public abstract ObjectLoader delegate();

        @Override
        public ObjectStream openStream() throws IOException {
            return delegate().openStream();
        }

        @Override
        public long getSize() {
            return delegate().getSize();
        }

        @Override
        public byte[] getRawBytes() {
            return delegate().getRawBytes();
        }

        @Override
        public int getType() {
            return delegate().getType();
        }

        @Override
        public boolean isLarge() {
            return delegate().isLarge();
        }
    }
}
