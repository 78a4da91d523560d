/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns 40 lowercase hex characters. It returns
 * null when StringUtils2.isEmpty accepts the input or when any step throws.
 */
package unnamed;

import java.security.MessageDigest;

public final class Sha1Util {

    /**
     * 计算字符串的SHA1摘要
     *
     * @param content 内容
     * @return 十六进制摘要
     */
    public static String sha1Hex(String content) {
        try {
            if (StringUtils2.isEmpty(content)) {
                return null;
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(content.getBytes("UTF-8"));
            byte[] sha1bytes = digest.digest();
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < sha1bytes.length; i++) {
                // %02x pads each byte to two digits and prints a negative byte as unsigned, so -1
                // becomes ff.
                hexString.append(String.format("%02x", sha1bytes[i]));
            }
            return hexString.toString();
        } catch (Exception ex) {
            return null;
        }
    }

}
