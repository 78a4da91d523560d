/*
 * Presents bytes[offset, end) as a CharSequence, one char per byte, without copying; subsequences
 * share the same array.
 */
package unnamed;

public final class ByteSlice implements CharSequence {

    public static final ByteSlice EMPTY = new ByteSlice(null, 0, 0);
    public final byte[] bytes;
    public final int offset;
    public final int end;

    public ByteSlice(byte[] bytes, int offset, int end) {
        this.bytes = bytes;
        this.offset = offset;
        this.end = end;
    }

    @Override
    public char charAt(int i) {
        // Masking keeps the value unsigned: byte -1 becomes char 255, not 65535.
        return (char) (bytes[offset + i] & 0xFF);
    }

    @Override
    public int length() {
        return end - offset;
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Indexes are relative to this slice: offset 4, subSequence(1, 3) covers array positions 5
        // and 6.
        return new ByteSlice(bytes, offset + start, offset + end);
    }

    @Override
    public String toString() {
        int length = length();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++)
            sb.append(charAt(i));
        return sb.toString();
    }

}
