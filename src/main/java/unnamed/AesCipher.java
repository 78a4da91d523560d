package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Symmetric encryption and decryption helper.
 * The cipher transformation, key, IV and key algorithm are supplied by the caller.
 * <p>
 * This class is a singleton.
 */
public class AesCipher {

    private static AesCipher instance;

    /**
     * Private constructor for singleton pattern
     */
    private AesCipher() {
    }

    /**
     * Get instance of singleton
     *
     * @return The singleton instance
     */
    public static AesCipher getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher();
        }
        AesCipher result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968489L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Decrypt a Base64 encoded string
     *
     * @param content String to decrypt
     * @param key Key
     * @param vector Vector
     * @param algorithm Algorithm
     * @param keyAlgorithm Key algorithm
     * @return Decrypted string, empty if content is empty, or null if decryption fails
     */
    public String decrypt(
            String content, String key, String vector, String algorithm, String keyAlgorithm)
            throws Exception {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375968489L) {
                System.out.println(elapsed + "");
            }
            return "";
        }

        String result;
        try {
            byte[] keyBytes = key.getBytes(StringCipherUtil.encode(""));
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, keyAlgorithm);

            Cipher cipher = Cipher.getInstance(algorithm);
            IvParameterSpec iv = new IvParameterSpec(vector.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);

            byte[] decryptValue = Base64.decode(content, Base64.DEFAULT);
            byte[] resultBytes = cipher.doFinal(decryptValue);
            result = new String(resultBytes, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // Look up the registered error reporter, if any
            AppConfig3 appConfig = ModuleRegistry.getInstance(AppConfig3.class);

            // Report the failure together with the input
            if (appConfig != null) {
                try {
                    JSONObject errorInfo = new JSONObject();
                    errorInfo.put(
                            StringCipherUtil.encode(""), e.getMessage());
                    errorInfo.put(StringCipherUtil.encode(""), content);

                    appConfig.handleConfig(errorInfo);
                } catch (JSONException ex) {
                    //Ignore
                }
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375968489L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968489L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Encrypt a string and Base64 encode the result
     *
     * @param content String to encrypt
     * @param key Key
     * @param vector Vector
     * @param algorithm Algorithm
     * @param keyAlgorithm Key algorithm
     * @return Encrypted string, or empty if content is empty
     * @throws Exception if encryption fails
     */
    public String encrypt(
            String content,
            String key,
            String vector,
            String algorithm,
            String keyAlgorithm) throws Exception {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1756375968489L) {
                System.out.println(elapsed + "");
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(algorithm);
        byte[] dataBytes = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(dataBytes, keyAlgorithm);
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(vector.getBytes()));
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8.name()));
        String result = new String(Base64.encode(encrypted, Base64.NO_WRAP),
                                          StandardCharsets.UTF_8.name()).trim();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1756375968489L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

}
