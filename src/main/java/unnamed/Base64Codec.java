/*
 * Converts byte arrays to and from the standard Base64 alphabet with '=' padding, using two lookup
 * tables built once in the static initializer. Encoding maps each 3-byte group to 4 characters,
 * then pads a 1- or 2-byte tail. Decoding first strips spaces, tabs, CR and LF in place, then
 * converts 4-character quads, treating only the final quad as possibly padded. Malformed input
 * makes decodeBase64 return null rather than throw.
 */
package unnamed;

public final class Base64Codec {
    private static final int ASCII_SIZE = 128;
    private static final int QUAD_SIZE = 4;
    private static final int BITS_PER_BLOCK = 24;
    private static final int BYTE_MIN_VALUE = -128;
    private static final int TABLE_SIZE = 64;
    private static final int BITS_PER_BYTE = 8;
    private static final int BITS_TWO_BYTES = 16;
    private static final char PAD_CHAR = '=';
    /**
     * Indexed by character code below 128; -1 marks characters outside the alphabet, and
     * isBase64Char relies on that marker.
     */
    private static final byte[] DECODE_TABLE = new byte[ASCII_SIZE];
    private static final char[] ENCODE_TABLE = new char[TABLE_SIZE];

    static {
        for (int i = 0; i < ASCII_SIZE; i++) DECODE_TABLE[i] = -1;
        for (int i = 'A'; i <= 'Z'; i++) DECODE_TABLE[i] = (byte) (i - 'A');
        for (int i = 'a'; i <= 'z'; i++) DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        for (int i = '0'; i <= '9'; i++) DECODE_TABLE[i] = (byte) (i - '0' + 52);
        DECODE_TABLE['+'] = 62;
        DECODE_TABLE['/'] = 63;

        for (int i = 0; i <= 25; i++) ENCODE_TABLE[i] = (char) ('A' + i);
        for (int i = 26, j = 0; i <= 51; i++, j++) ENCODE_TABLE[i] = (char) ('a' + j);
        for (int i = 52, j = 0; i <= 61; i++, j++) ENCODE_TABLE[i] = (char) ('0' + j);
        ENCODE_TABLE[62] = '+';
        ENCODE_TABLE[63] = '/';
    }

    /**
     * Compacts the array in place by moving kept characters forward and returns the count kept.
     * Slots from that count onward keep stale characters, so callers must use the returned length.
     * A null array yields 0.
     */
    private static int stripWhitespace(char[] chars) {
        if (chars == null) return 0;
        int s = 0, d = 0, len = chars.length;
        while (s < len) {
            if (!isWhitespace(chars[s])) chars[d++] = chars[s];
            s++;
        }
        return d;
    }

    private static boolean isBase64Char(char ch) {
        // Checking ch < 128 first keeps DECODE_TABLE from being indexed out of range by non-ASCII
        // characters.
        return ch < ASCII_SIZE && DECODE_TABLE[ch] != -1;
    }

    /**
     * Null input returns null and an empty array returns "". Output length is always a multiple of
     * 4.
     */
    public static String encodeToString(byte[] inData) {
        if (inData == null) return null;
        int dataBits = inData.length * BITS_PER_BYTE;
        if (dataBits == 0) return "";

        // For 5 input bytes, dataBits = 40, divided = 1 and mod = 16. That gives 2 groups (8
        // characters): one full group plus a two-byte tail.
        int mod = dataBits % BITS_PER_BLOCK;
        int divided = dataBits / BITS_PER_BLOCK;
        int totalBits = mod != 0 ? divided + 1 : divided;
        char[] outData = new char[totalBits * QUAD_SIZE];

        int buf, i, j, input;
        byte b1, b2, b3, el1, el2, el3;
        for (i = 0, buf = 0, j = 0; i < divided; i++) {
            el1 = inData[j++];
            el2 = inData[j++];
            el3 = inData[j++];

            // Tracing "Man" (77, 97, 110): 77>>2 = 19 gives 'T'. (1<<4)|(97>>4) = 22 gives 'W'.
            // (1<<2)|(110>>6) = 5 gives 'F'. 110&63 = 46 gives 'u'. The result is "TWFu".
            b2 = (byte) (el2 & 0x0F);
            b1 = (byte) (el1 & 0x03);
            b3 = (byte) (el3 & 0x3F);
            // the XOR clears the bits copied in by sign extension of negative bytes
            el1 = (byte) ((el1 >> 2) ^ ((el1 & BYTE_MIN_VALUE) != 0 ? 0xC0 : 0x00));
            el2 = (byte) ((el2 >> 4) ^ ((el2 & BYTE_MIN_VALUE) != 0 ? 0xF0 : 0x00));
            el3 = (byte) ((el3 >> 6) ^ ((el3 & BYTE_MIN_VALUE) != 0 ? 0xFC : 0x00));

            outData[buf++] = ENCODE_TABLE[el1];
            outData[buf++] = ENCODE_TABLE[el2 | (b1 << 4)];
            outData[buf++] = ENCODE_TABLE[el3 | (b2 << 2)];
            outData[buf++] = ENCODE_TABLE[b3];
        }

        // A single leftover byte yields two characters, the second carrying its low 2 bits shifted
        // up by 4, followed by two pad characters.
        if (mod == BITS_PER_BYTE) {
            input = inData[j];
            j = (input & 0x03) << 4;
            el1 = (byte) ((input >> 2) ^ ((input & BYTE_MIN_VALUE) != 0 ? 0xC0 : 0x00));
            outData[buf++] = ENCODE_TABLE[el1];
            outData[buf++] = ENCODE_TABLE[j];
            outData[buf++] = PAD_CHAR;
            outData[buf++] = PAD_CHAR;
        } else if (mod == BITS_TWO_BYTES) {
            input = inData[j++];
            el1 = inData[j];
            el2 = (byte) ((el1 & 0x0F) << 2);
            b1 = (byte) (input & 0x03);
            input = (byte) ((input >> 2) ^ ((input & BYTE_MIN_VALUE) != 0 ? 0xC0 : 0x00));
            el1 = (byte) ((el1 >> 4) ^ ((el1 & BYTE_MIN_VALUE) != 0 ? 0xF0 : 0x00));
            outData[buf++] = ENCODE_TABLE[input];
            outData[buf++] = ENCODE_TABLE[el1 | (b1 << 4)];
            outData[buf++] = ENCODE_TABLE[el2];
            outData[buf++] = PAD_CHAR;
        }
        return new String(outData);
    }

    /**
     * Returns null for null input, a whitespace-stripped length that is not a multiple of 4, any
     * character outside the alphabet, or a padding pattern other than "x=" or "==" at the end.
     * Otherwise it returns the decoded bytes.
     */
    public static byte[] decodeBase64(String inputString) {
        if (inputString == null) return null;

        char[] inputChars = inputString.toCharArray();
        int inLen = stripWhitespace(inputChars);
        if (inLen % QUAD_SIZE != 0) return null;

        int quadCount = inLen / QUAD_SIZE;
        // Input that is empty or only whitespace decodes to an empty array, not null.
        if (quadCount == 0) return new byte[0];

        byte[] outData = new byte[quadCount * 3];
        int inBuf = 0, outBuf = 0;
        byte b1, b2, b3, b4;
        char ch1, ch2, ch3, ch4;

        // Every quad except the last must be four alphabet characters. A '=' here fails
        // isBase64Char and the method returns null.
        for (int i = 0; i < quadCount - 1; i++) {
            ch1 = inputChars[inBuf++];
            if (!isBase64Char(ch1)) return null;
            ch2 = inputChars[inBuf++];
            if (!isBase64Char(ch2)) return null;
            ch3 = inputChars[inBuf++];
            if (!isBase64Char(ch3)) return null;
            ch4 = inputChars[inBuf++];
            if (!isBase64Char(ch4)) return null;

            b1 = DECODE_TABLE[ch1];
            b2 = DECODE_TABLE[ch2];
            b3 = DECODE_TABLE[ch3];
            b4 = DECODE_TABLE[ch4];

            // Recombines four 6-bit values into three bytes: 6+2 bits, then 4+4, then 2+6. The
            // byte cast drops bits shifted above the low 8.
            outData[outBuf++] = (byte) ((b1 << 2) | (b2 >> 4));
            outData[outBuf++] = (byte) (((b2 & 0x0F) << 4) | ((b3 >> 2) & 0x0F));
            outData[outBuf++] = (byte) (b4 | (b3 << 6));
        }

        ch1 = inputChars[inBuf++];
        if (!isBase64Char(ch1)) return null;
        ch2 = inputChars[inBuf++];
        if (!isBase64Char(ch2)) return null;

        b1 = DECODE_TABLE[ch1];
        b2 = DECODE_TABLE[ch2];

        ch3 = inputChars[inBuf++];
        ch4 = inputChars[inBuf++];

        // When the last quad is not four alphabet characters, only "==" or a character followed by
        // "=" is accepted.
        if (!isBase64Char(ch3) || !isBase64Char(ch4)) {
            if (isPadChar(ch3) && isPadChar(ch4)) {
                // Rejects the quad if the low 4 bits of the second character, which "==" leaves
                // unused, are not zero. For example, "TQ==" decodes to the single byte 77, and the
                // result array is sized to drop the two unused slots.
                if ((b2 & 0x0F) != 0) return null;
                byte[] out = new byte[(quadCount - 1) * 3 + 1];
                System.arraycopy(outData, 0, out, 0, (quadCount - 1) * 3);
                out[outBuf] = (byte) ((b1 << 2) | (b2 >> 4));
                return out;
            } else if (isBase64Char(ch3) && isPadChar(ch4)) {
                b3 = DECODE_TABLE[ch3];
                // With one pad, the low 2 bits of the third character are unused and must be zero.
                // For example, "TWE=" decodes to the two bytes 77 and 97.
                if ((b3 & 0x03) != 0) return null;
                byte[] out = new byte[(quadCount - 1) * 3 + 2];
                System.arraycopy(outData, 0, out, 0, (quadCount - 1) * 3);
                out[outBuf++] = (byte) ((b1 << 2) | (b2 >> 4));
                out[outBuf] = (byte) (((b2 & 0x0F) << 4) | ((b3 >> 2) & 0x0F));
                return out;
            } else {
                // Covers a pad in third position followed by a non-pad, or a non-alphabet, non-pad
                // character in either of the last two positions.
                return null;
            }
        }

        // The final quad has no padding, so the full quadCount * 3 array is returned unchanged in
        // size.
        b3 = DECODE_TABLE[ch3];
        b4 = DECODE_TABLE[ch4];
        outData[outBuf++] = (byte) ((b1 << 2) | (b2 >> 4));
        outData[outBuf++] = (byte) (((b2 & 0x0F) << 4) | ((b3 >> 2) & 0x0F));
        outData[outBuf++] = (byte) (b4 | (b3 << 6));
        return outData;
    }

    private static boolean isWhitespace(char ch) {
        return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
    }

    private static boolean isPadChar(char ch) {
        return ch == PAD_CHAR;
    }
}
