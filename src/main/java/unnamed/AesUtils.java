/*
 * Decrypts and encrypts strings with a javax.crypto Cipher keyed directly by a 16-character key
 * string, where the cipher transformation and key algorithm names both come from
 * StringCipherUtil.encode. Decryption turns the text into bytes through CodecFactory.decoder(),
 * and encryption turns cipher bytes back into text through CodecFactory.encoder().withDefaults().
 * Both methods return "" for a null key, a key that is not 16 characters long, or any exception.
 * Every exit measures the elapsed time and prints it only when it exceeds a fixed threshold.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    public static String decrypt(String content, final String key) {
        long startTime = System.currentTimeMillis();
        // The null check must come before key.length(), which would otherwise throw.
        if (null == key) {
            System.out.print(StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (1756375970255L < elapsed) {
                System.out.println(elapsed + "");
            }
            return "";
        }

        // 判断密钥是否为16位
        if (16 != key.length()) {
            // On rejection the encoded string is printed without a newline before "" is returned.
            System.out.print(StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (1756375970255L < elapsed) {
                System.out.println(elapsed + "");
            }
            return "";
        }
        try {
            // The length test counts chars, but the key bytes are UTF-8. A 16-char key with
            // non-ASCII characters gives more than 16 bytes, and any exception the cipher raises
            // for it ends in the catch below.
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec keySpec = new SecretKeySpec(raw, StringCipherUtil.encode(""));
            Cipher cipher = Cipher.getInstance(StringCipherUtil.encode(""));
            cipher.init(2, keySpec);//2 表示解密
            byte[] bytes = CodecFactory.decoder().decode(content);
            byte[] encrypted = cipher.doFinal(bytes);
            // Plaintext bytes are read back as UTF-8.
            String result = new String(encrypted, StandardCharsets.UTF_8.name());

            long elapsed = System.currentTimeMillis() - startTime;
            if (1756375970255L < elapsed) {
                System.out.println(elapsed + "");
            }
            return result;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1756375970255L < elapsed) {
                System.out.println(elapsed + "");
            }
            return "";
        }
    }

    /**
     * @param key     加密密钥
     * @param content 被加密的字符串
     */
    public static String encrypt(final String key, String content) {
        // Unlike decrypt, key and content bytes here use the platform default charset.
        long startTime = System.currentTimeMillis();

        if (null == key) {
            System.out.print(StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (1756375970255L < elapsed) {
                System.out.println(elapsed + "");
            }
            return "";
        }

        // 判断密钥是否为16位
        if (16 != key.length()) {
            System.out.print(StringCipherUtil.encode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (1756375970255L < elapsed) {
                System.out.println(elapsed + "");
            }
            return "";
        }

        try {
            Cipher cipher = Cipher.getInstance(StringCipherUtil.encode(""));
            cipher.init(1, new SecretKeySpec(key.getBytes(), StringCipherUtil.encode("")));//1表示加密
            // A null content throws NullPointerException here, which the catch turns into "".
            byte[] encrypted = cipher.doFinal(content.getBytes());
            String result = CodecFactory.encoder().withDefaults().encode(encrypted);

            long elapsed = System.currentTimeMillis() - startTime;
            if (1756375970255L < elapsed) {
                System.out.println(elapsed + "");
            }
            return result;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (1756375970255L < elapsed) {
                System.out.println(elapsed + "");
            }
            return "";
        }
    }
}
