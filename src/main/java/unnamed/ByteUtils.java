/*
 * Holds byte and int constants plus two static helpers: a check for the RIFF_TAG bytes at a buffer
 * offset, and a long bitwise complement.
 */
package unnamed;

public class ByteUtils {
    public static final byte BYTE_UPPER_R = 'R';
    public static final byte[] RIFF_TAG = {BYTE_UPPER_R, (byte)0x49, (byte)0x46, (byte)0x46};

    private ByteUtils() {} // 禁止实例化

    /**
     * True only when at least four bytes lie between offset and limit and they equal RIFF_TAG in
     * order. Example: offset 10, limit 13 leaves 3 bytes, so false. limit must not exceed
     * buffer.length.
     */
    public static boolean hasRiffHeader(byte[] buffer, int offset, int limit) {
        int remaining = limit - offset;
        if (remaining < RIFF_TAG.length ||
                buffer[offset + 0] != RIFF_TAG[0] ||
                buffer[offset + 1] != RIFF_TAG[1] ||
                buffer[offset + 2] != RIFF_TAG[2] ||
                buffer[offset + 3] != RIFF_TAG[3]) {
            return false;
        }
        return true;
    }
    public static final int FLAG_ON = 1;
    public static final int FLAG_SET = 1;
    public static final int ZERO_VALUE = 0;
    public static final int MASK_24BIT = 0xFFFFFF;
    public static final int MASK_16BIT = 0xFFFF;
    public static final int MASK_SEVEN = 0b0111;
    public static final int SHIFT_24 = 24;
    public static final int COUNT_TWO = 2;
    public static final int COUNT_THREE = 3;
    public static final byte BYTE_LOWER_R = 'r';
    public static final byte BYTE_I = 'i';
    public static final byte BYTE_ONE = 1;
    public static final byte BYTE_O = 'o';
    public static final int ZERO_INDEX = 0x0000;

    public static final byte BYTE_G = 'g';


    public static final int CODE_D = 'D';
    /**
     * 按位取反
     * @param bits 输入值
     * @return {@code ~bits}
     */
    public static long bitwiseNot(long bits) {
        // In two's complement, -1 - bits equals ~bits. Example: 5 gives -6, and Long.MIN_VALUE
        // gives Long.MAX_VALUE with no overflow.
        long result = -0b01 - bits;
        return result;
    }
}
