package unnamed;

/**
 * A growable byte array that class file structures are written to, big-endian.
 */
public class ByteVector {

    /** The bytes written so far, in the first {@link #length} places. */
    byte[] data;

    /** The number of bytes written. */
    int length;

    public ByteVector() {
        data = new byte[64];
    }

    private void ensure(final int size) {
        if (length + size > data.length) {
            byte[] bigger = new byte[Math.max(2 * data.length, length + size)];
            System.arraycopy(data, 0, bigger, 0, length);
            data = bigger;
        }
    }

    public ByteVector putShort(final int value) {
        ensure(2);
        data[length++] = (byte) (value >>> 8);
        data[length++] = (byte) value;
        return this;
    }

    public ByteVector putInt(final int value) {
        ensure(4);
        data[length++] = (byte) (value >>> 24);
        data[length++] = (byte) (value >>> 16);
        data[length++] = (byte) (value >>> 8);
        data[length++] = (byte) value;
        return this;
    }

    public ByteVector putByteArray(final byte[] bytes, final int offset, final int size) {
        ensure(size);
        if (bytes != null) {
            System.arraycopy(bytes, offset, data, length, size);
        }
        length += size;
        return this;
    }
}
