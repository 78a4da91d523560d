/*
 * Converts between hex text and byte arrays, two characters per byte; parsing accepts either
 * letter case, while formatting always emits lowercase digits from a fixed table.
 */
package unnamed;

import java.text.MessageFormat;

/**
 * 十六进制字符串和字节数组的相互转换。
 */
final public class HexUtil {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HexUtil() {

    }

    /**
     * 将十六进制字符串转换为字节数组。
     *
     * @param hex 十六进制字符串
     * @return 字节数组
     * @throws IllegalArgumentException 如果提供的字符串包含无效字符
     */
    public static byte[] hexToBytes(String hex) {

        int length = hex.length();
        // Each pair of characters yields one byte, so an empty string gives an empty array, and an
        // odd-length string fails with StringIndexOutOfBoundsException when its last character is
        // paired.
        byte[] data = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {

            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            if (high == -1 || low == -1) {

                throw new IllegalArgumentException(MessageFormat.format(Messages.getInstance().invalidHexFormat, hex));
            }
            // For "3f", high is 3 and low is 15, giving (3 << 4) | 15 = 63.
            data[i / 2] = (byte) ((high << 4) | low);
        }
        return data;
    }

    /**
     * 将字节数组转换为十六进制字符串。
     *
     * @param bytes 字节数组
     * @return 十六进制字符串
     */
    public static String bytesToHex(byte[] bytes) {

        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {

            // The mask makes byte -1 read as 255 rather than a negative index, so it becomes "ff".
            int v = bytes[i] & 0xFF;
            hexChars[i * 2] = HEX_DIGITS[v >>> 4];
            hexChars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(hexChars);
    }
}
