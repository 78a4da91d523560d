/*
 * Encrypts values with CryptoUtil and keeps them in SharedPrefs under a file id and key, reading
 * them back by decrypting. Both operations lock on the class, and any bad argument or failure ends
 * quietly with null or no write.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stores and loads encrypted string values.
 */
public class SecureStore {

    public static String load(Context context, String filesId, String key) {
        // The class-wide lock serializes all loads and stores, so a load never overlaps a store in
        // this process.
        synchronized (SecureStore.class) {
            if (context == null) {
                return null;
            }
            if (StringUtils2.isEmpty(filesId)) {
                return null;
            }
            if (StringUtils2.isEmpty(key)) {
                return null;
            }

            try {
                // An empty default means a missing entry and a stored empty string both lead to a
                // null result.
                String encodedAndEncryptedFileIdStr = SharedPrefs.getString(context, filesId, key, "");
                if (StringUtils2.isEmpty(encodedAndEncryptedFileIdStr)) {
                    return null;
                }
                String encodedFileIdStr = CryptoUtil.decrypt(CryptoUtil.getKey(),
                        encodedAndEncryptedFileIdStr);

                return encodedFileIdStr;
            } catch (Throwable e) {
                return null;
            }
        }
    }

    public static void store(Context context, String filesId, String key, String value) {
        synchronized (SecureStore.class) {
            if (StringUtils2.isEmpty(filesId)) {
                return;
            }
            if (StringUtils2.isEmpty(key)) {
                return;
            }
            if (context == null) {
                return;
            }

            try {
                String encodedAndEncryptedFileIdStr =
                        CryptoUtil.encrypt(CryptoUtil.getKey(), value);

                Map<String, String> map = new HashMap<>();
                map.put(key, encodedAndEncryptedFileIdStr);

                // Writes a one-entry map, so only this key is written under filesId.
                SharedPrefs.putStrings(context, filesId, map);
            } catch (Throwable e) {
                // A failed encryption or write is dropped silently, and the caller gets no signal.
                return;
            }
        }
    }

}
