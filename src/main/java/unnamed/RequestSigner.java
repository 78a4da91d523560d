/*
 * Signs a JSON request body in place. A signing key and an app secret come from AppConfig3 through
 * ServiceLocator. A payload string is built from the body's fields, and its HMAC in uppercase hex
 * is added to the body together with the encoded secret. The encoded secret is cached in a
 * volatile static field. Each method times itself and prints the elapsed milliseconds when they
 * exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    /**
     * The two body keys, the Mac algorithm name and the charset name are each computed once at
     * class load by StringCipherUtil.encode.
     */
    private static final String signatureKey = StringCipherUtil.encode("");
    private static final String dataKey =  StringCipherUtil.encode("");
    private static final String hmacAlgorithm = StringCipherUtil.encode("");
    private static final String charsetName = StringCipherUtil.encode("");

    /**
     * Volatile, so a value set under the class lock is seen by threads that read it without
     * locking. It stays null while the raw secret is empty, so every call retries the fetch.
     */
    private static volatile String secretCache;


    private static String hmacHex(String key, String data) throws Exception {
        long startTime = System.currentTimeMillis();
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(charsetName), hmacAlgorithm);
        Mac mac = Mac.getInstance(hmacAlgorithm);
        mac.init(keySpec);
        byte[] bytes = mac.doFinal(data.getBytes(charsetName));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // OR-ing 256 forces a three-digit hex string, so the substring keeps two digits
            // including any leading zero: byte 0x0A gives 266, "10a", then "0a"; byte -1 gives
            // 511, "1ff", then "ff".
            sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
        }
        String result = sb.toString().toUpperCase();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        // The elapsed time is printed only when it exceeds this fixed constant; the same check
        // closes every method here.
        if (costTime > 1756375968458L) {
            System.out.println(costTime + "");
        }
        return result;
    }


    // Adds the secret and the HMAC signature of the body to the body itself.
    public static void sign(JSONObject body) {
        long startTime = System.currentTimeMillis();
        String secret = getSecret();
        // The signature is computed before either new entry is added, so the added fields are not
        // part of the signed payload.
        String signature = computeSignature(body);
        // If either value is empty or null, the body is left untouched; if the second put throws,
        // the first entry stays in the body.
        if (!TextUtils.isEmpty(secret) && !TextUtils.isEmpty(signature)) {
            try {
                body.put(signatureKey, secret);
                body.put(dataKey, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1756375968458L) {
            System.out.println(costTime + "");
        }
    }

    private static String getSecret() {
        long startTime = System.currentTimeMillis();
        if (secretCache == null) {
            synchronized (RequestSigner.class) {
                // The raw secret is fetched and encoded under the lock; an encoding exception is
                // printed and leaves the cache as it was.
                try {
                    String rawSecret = getRawSecret();
                    try {
                        secretCache = TextUtils.isEmpty(rawSecret) ? null : StringCodec.encodeString(rawSecret);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (RuntimeException | Error e) {
                    long endTime = System.currentTimeMillis();
                    long costTime = endTime - startTime;
                    if (costTime > 1756375968458L) {
                        System.out.println(costTime + "");
                    }
                    throw e;
                }
            }
        }
        String secret = secretCache;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1756375968458L) {
            System.out.println(costTime + "");
        }
        return secret;
    }

    private static String getRawSecret() {
        long startTime = System.currentTimeMillis();
        String rawSecret = ServiceLocator.getInstance(AppConfig3.class).getAppSecret();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1756375968458L) {
            System.out.println(costTime + "");
        }
        return rawSecret;
    }

    private static String getSigningKey() {
        long startTime = System.currentTimeMillis();
        // The signing key is the config's default tag; computeSignature returns null without it.
        String signingKey = ServiceLocator.getInstance(AppConfig3.class).getDefaultTag();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1756375968458L) {
            System.out.println(costTime + "");
        }
        return signingKey;
    }

    private static String buildSignPayload(JSONObject body){
        long startTime = System.currentTimeMillis();
        String content = body.optString(StringCipherUtil.encode(""));
        // When the first field is empty and the second key is present, its value is decoded with
        // StringCodec; if decoding throws, the raw value is kept.
        if (TextUtils.isEmpty(content) && body.has(StringCipherUtil.encode(""))) {
            content = body.optString(StringCipherUtil.encode(""));

            try {
                content = StringCodec.decodeString(content);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Joins fixed fragments with a string field, the content and a long field; optString and
        // optLong give "" and 0 for absent keys.
        String payload = StringCipherUtil.encode("") + body.optString(StringCipherUtil.encode(""))
                + StringCipherUtil.encode("") + content
                + StringCipherUtil.encode("")
                + body.optLong(StringCipherUtil.encode(""));

        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1756375968458L) {
            System.out.println(costTime + "");
        }
        return payload;
    }


    private static String computeSignature(JSONObject body) {
        long startTime = System.currentTimeMillis();
        String signingKey = getSigningKey();
        String signature = null;
        // With no signing key the method returns null, so sign adds nothing.
        if (TextUtils.isEmpty(signingKey)){
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1756375968458L) {
                System.out.println(costTime + "");
            }
            return null;
        }
        String payload = buildSignPayload(body);
        try {
            // Any HMAC failure is printed and leaves the signature null.
            signature = hmacHex(signingKey, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1756375968458L) {
            System.out.println(costTime + "");
        }
        return signature;
    }
}
