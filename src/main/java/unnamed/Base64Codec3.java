/*
 * Converts bytes to and from standard Base64 text with '=' padding and no line breaks on output.
 * Encoding walks the input three bytes at a time, and encodeTriplet turns each group into four
 * table characters. Decoding looks up each character in DECODE_TABLE and gathers four significant
 * ones at a time for decodeQuad. It skips whitespace and stops after a group that ends in padding.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;
import java.util.Arrays;

public class Base64Codec3 {
    private Base64Codec3() {
    }

    private static final byte SKIP_CHAR = -2;

    /**
     * Table marker for every byte that is not an alphabet character, padding or whitespace.
     * Decoding rejects it.
     */
    private static final byte INVALID_CHAR = -3;

    private static final byte PAD_CHAR = (byte) '=';

    /**
     * Largest of the three markers, so the decoder can test "alphabet value or padding" with a
     * single n >= -1 comparison.
     */
    private static final byte PAD_VALUE = -1;

    private static final byte[] ENCODE_TABLE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes(StandardCharsets.UTF_8);

    /**
     * Indexed by 7-bit character code. All 128 entries start invalid, then alphabet characters get
     * their 6-bit values 0..63 and a few codes are marked.
     */
    private static final byte[] DECODE_TABLE = new byte[128];

    static {
        Arrays.fill(DECODE_TABLE, (byte) INVALID_CHAR);
        for (int i = 0; i < 64; i++) {
            DECODE_TABLE[ENCODE_TABLE[i]] = (byte) i;
        }

        DECODE_TABLE[PAD_CHAR] = PAD_VALUE;
        // Tab, line feed, carriage return and space are skipped, so wrapped or indented Base64
        // still decodes.
        DECODE_TABLE[9] = SKIP_CHAR;
        DECODE_TABLE[10] = SKIP_CHAR;
        DECODE_TABLE[13] = SKIP_CHAR;
        DECODE_TABLE[32] = SKIP_CHAR;
    }

    public static byte[] decodeString(String in) {
        byte[] b = in.getBytes(StandardCharsets.UTF_8);
        return decodeBytesRange(b, 0, b.length);
    }

    public static String encodeBytes(byte[] data) {
        return encodeBytesRange(data, 0, data.length);
    }

    public static String encodeBytesRange(byte[] data, int off, int len) {
        // Worst-case size is 4 chars per 3 bytes plus one padded group for any remainder. For
        // example, len 4 gives 16/3 + 4 = 9 slots, of which 8 are used, so the string is cut at
        // dst.
        final byte[] base64 = new byte[len * 4 / 3 + (len % 3 > 0 ? 4 : 0)];
        int src = 0, dst = 0;
        // Runs only while at least three unread bytes remain, so this loop encodes whole triplets.
        // off shifts just the source index, never dst.
        for (int remaining = len - 2; src < remaining; src += 3, dst += 4)
            encodeTriplet(data, src + off, 3, base64, dst);
        if (src < len) {
            encodeTriplet(data, src + off, len - src, base64, dst);
            dst += 4;
        }
        return new String(base64, 0, dst, StandardCharsets.UTF_8);
    }

    public static byte[] decodeBytesRange(byte[] in, int pos, int cnt) {
        // Upper bound on the output, for example 8 characters allow 6 bytes. Skipped whitespace
        // and padding make the real count smaller, hence the trim at the end.
        final byte[] out = new byte[cnt * 3 / 4];
        final byte[] quad = new byte[4];
        int o = 0, q = 0;

        SCAN:
        for (int ip = pos; ip < pos + cnt; ip++) {
            // Masking with 0x7f keeps the index inside the 128-entry table.
            final byte inb = (byte) (in[ip] & 0x7f);
            final byte n = DECODE_TABLE[inb];
            // The raw character is stored, not its value, because decodeQuad looks for '=' itself.
            if (PAD_VALUE <= n) {
                quad[q++] = inb;
                if (q > 3) {
                    o += decodeQuad(quad, 0, out, o);
                    q = 0;
                    // A full group ending in '=' is the last one, and nothing after it is read.
                    if (inb == PAD_CHAR)
                        break SCAN;
                }
            } else if (n == SKIP_CHAR) {
                // ignore this char
            } else {
                // The message gets the absolute index and the unsigned byte value of the offending
                // input.
                throw new IllegalArgumentException(
                        MessageFormat.format(Messages.get().invalidBase64Char, ip,
                                in[ip] & 0xff));
            }
        }
        // When the buffer was filled exactly it is returned as is, avoiding a copy.
        if (out.length == o)
            return out;
        final byte[] r = new byte[o];
        System.arraycopy(out, 0, r, 0, o);
        return r;
    }

    /**
     * A third char '=' yields one byte, a fourth '=' yields two, otherwise three, and the count
     * returned advances the caller's o. For example, "QUJD" has values 16, 20, 9, 3, giving bits
     * 4276803, which split into bytes 65, 66, 67.
     */
    private static int decodeQuad(byte[] in, int i, byte[] out, int o) {
        if (in[i + 2] == PAD_CHAR) {
            final int a = DECODE_TABLE[in[i]] & 0xff;
            final int b = DECODE_TABLE[in[i + 1]] & 0xff;
            // For example, "QQ==" gives (16<<18 | 16<<12) >>> 16 = 65.
            out[o] = (byte) ((a << 18 | b << 12) >>> 16);
            return 1;

        } else if (in[i + 3] == PAD_CHAR) {
            final int a = DECODE_TABLE[in[i]] & 0xff;
            final int b = DECODE_TABLE[in[i + 1]] & 0xff;
            final int c = DECODE_TABLE[in[i + 2]] & 0xff;
            final int bits = a << 18 | b << 12 | c << 6;
            out[o] = (byte) (bits >>> 16);
            out[o + 1] = (byte) (bits >>> 8);
            return 2;

        } else {
            final int a = DECODE_TABLE[in[i]] & 0xff;
            final int b = DECODE_TABLE[in[i + 1]] & 0xff;
            final int c = DECODE_TABLE[in[i + 2]] & 0xff;
            final int d = DECODE_TABLE[in[i + 3]] & 0xff;
            final int bits = a << 18 | b << 12 | c << 6 | d;
            out[o] = (byte) (bits >> 16);
            out[o + 1] = (byte) (bits >> 8);
            out[o + 2] = (byte) bits;
            return 3;
        }
    }

    /**
     * The first switch packs 1 to 3 bytes into a 24-bit value, first byte highest, falling through
     * from later bytes to earlier ones.
     */
    private static void encodeTriplet(byte[] in, int i, int cnt, byte[] out, int o) {
        int bits = 0;
        switch (cnt) {
            case 3:
                // Shifting left 24 then unsigned right drops sign extension, so a negative byte
                // contributes only its 8 bits.
                bits |= (in[i + 2] << 24) >>> 24;
                // $FALL-THROUGH$
            case 2:
                bits |= (in[i + 1] << 24) >>> 16;
                // $FALL-THROUGH$
            case 1:
                bits |= (in[i] << 24) >>> 8;
                break;
        }

        // Emits four 6-bit groups and writes '=' for groups with no source byte. For example, the
        // single byte 65 gives groups 16 and 16, so the output is "QQ==".
        switch (cnt) {
            case 3:
                out[o] = ENCODE_TABLE[(bits >>> 18)];
                out[o + 1] = ENCODE_TABLE[(bits >>> 12) & 0x3f];
                out[o + 2] = ENCODE_TABLE[(bits >>> 6) & 0x3f];
                out[o + 3] = ENCODE_TABLE[(bits) & 0x3f];
                break;
            case 2:
                out[o] = ENCODE_TABLE[(bits >>> 18)];
                out[o + 1] = ENCODE_TABLE[(bits >>> 12) & 0x3f];
                out[o + 2] = ENCODE_TABLE[(bits >>> 6) & 0x3f];
                out[o + 3] = PAD_CHAR;
                break;
            case 1:
                out[o] = ENCODE_TABLE[(bits >>> 18)];
                out[o + 1] = ENCODE_TABLE[(bits >>> 12) & 0x3f];
                out[o + 2] = PAD_CHAR;
                out[o + 3] = PAD_CHAR;
                break;
        }
    }
}
