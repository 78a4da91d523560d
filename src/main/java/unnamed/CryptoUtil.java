package unnamed;

/** Encrypts and decrypts stored values with the app's own key; the cipher work stands in AesUtils. */
public final class CryptoUtil {
    private static final String KEY = StringCipherUtil.encode("");

    private CryptoUtil() {
    }

    public static String getKey() {
        return KEY;
    }

    public static String encrypt(String key, String value) {
        return AesUtils.encrypt(key, value);
    }

    public static String decrypt(String key, String value) {
        return AesUtils.decrypt(value, key);
    }
}
