/*
 * Decrypts configuration JSON in which each top-level value is cipher text. Each value is
 * decrypted with ConvertR.decryptByPrivate and a static key. parseEncryptedMap turns each key into
 * a list of four fields read from the decrypted JSON. saveEncryptedConfig, in debug mode only,
 * swaps each value for its decrypted JSON object and logs the result. Every method measures its
 * own elapsed time and prints it only past a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 解密工具
 */
public class JsonDecryptor {

    // 静态密钥
    private static final String decryptKey = StringCipherUtil.encode("");

    /**
     * 解密单个字符串
     *
     * @param enData 加密字符串
     * @return 解密后的明文
     */
    public static String decrypt(String enData) {
        long startTime = System.currentTimeMillis();
        // The same static key is used for every value, so all values must be encrypted for one key
        // pair.
        String result = ConvertR.decryptByPrivate(enData, decryptKey);
        // 记录耗时
        long cost = System.currentTimeMillis() - startTime;
        // Elapsed milliseconds are printed only when they exceed this fixed constant; the same
        // check closes every exit path of each method here.
        if (cost > 1756375972536L) {
            System.out.println(cost + "");
        }
        return result;
    }

    /**
     * 解析解密后的json，按顺序取出4个字段
     *
     * @param json 解密后的json
     * @return 4个字段
     */
    private static List<String> parseFourFields(String json) {
        long startTime = System.currentTimeMillis();
        // The list ends up with either all four values in lookup order or none, because only the
        // JSONObject constructor can throw and it does so before any add.
        List<String> unitIds = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(json);

            // optString returns "" for an absent key, so a missing field keeps its slot and the
            // list still has four entries.
            String firstValue = obj.optString(StringCipherUtil.encode(""), "");
            String secondValue = obj.optString(StringCipherUtil.encode(""), "");
            String thirdValue = obj.optString(StringCipherUtil.encode(""), "");
            String fourthValue = obj.optString(StringCipherUtil.encode(""), "");

            unitIds.add(firstValue);
            unitIds.add(secondValue);
            unitIds.add(thirdValue);
            unitIds.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1756375972536L) {
            System.out.println(cost + "");
        }
        return unitIds;
    }

    /**
     * 解析JSON，value为List<String>（4个字段按顺序存入）
     *
     * @param json value为加密字符串的JSON
     * @return key不变，value为4个字段解密后按顺序排列的List<String>
     */
    public static Map<String, List<String>> parseEncryptedMap(String json) {
        long startTime = System.currentTimeMillis();

        Map<String, List<String>> unitIds = new HashMap<>();
        // Null or empty input returns an empty map without parsing.
        if (TextUtils.isEmpty(json)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972536L) {
                System.out.println(cost + "");
            }
            return unitIds;
        }

        try {
            // 外层JSON对象（value为加密字符串）
            JSONObject rootJson = new JSONObject(json);
            // 遍历所有Key
            for (Iterator<String> it = rootJson.keys(); it.hasNext(); ) {
                String enumName = it.next();

                // optString gives "" for a null value and turns non-string values into their
                // string form.
                String encryptedValue = rootJson.optString(enumName);

                // 存储当前Key对应的4个字段解密后的值
                List<String> fieldValues = new ArrayList<>();

                // Keys whose value is empty, or decrypts to an empty string, are still stored,
                // mapped to an empty list; for example {"A":"<cipher>","B":""} yields A to four
                // values and B to [].
                if (!TextUtils.isEmpty(encryptedValue)) {
                    // 解密字符串
                    String decryptedJsonStr = decrypt(encryptedValue);
                    if (!TextUtils.isEmpty(decryptedJsonStr)) {
                        // 解析解密后的JSON，提取4个字段（按顺序存入List）
                        List<String> list = parseFourFields(decryptedJsonStr);
                        fieldValues.addAll(list);
                    }
                }
                // 存入Map，value为字段列表
                unitIds.put(enumName, fieldValues);
            }
        } catch (JSONException e) {
            // Only the outer JSONObject constructor can throw here, so malformed input yields an
            // empty map.
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1756375972536L) {
            System.out.println(cost + "");
        }
        return unitIds;
    }

    /**
     * 解密并打印
     *
     * @param json json
     */
    public static void saveEncryptedConfig(String json) {
        long startTime = System.currentTimeMillis();
        // Outside debug mode nothing is decrypted or logged.
        if (!SdkFacade.isDebugMode()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972536L) {
                System.out.println(cost + "");
            }
            return;
        }
        // Empty input logs a warning and stops before any parsing.
        if (TextUtils.isEmpty(json)) {
            LogHelper.logWarn(null, StringCipherUtil.encode(""));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1756375972536L) {
                System.out.println(cost + "");
            }
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(json);
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String enumName = it.next();
                String encryptedValue = jsonObject.optString(enumName);
                // Each non-empty value is replaced in place by its decrypted JSON object, so the
                // logged config shows nested objects; keys with empty values keep what they had.
                if (!TextUtils.isEmpty(encryptedValue)) {
                    String resStr = decrypt(encryptedValue);
                    // 替换原文本为json
                    jsonObject.put(enumName, new JSONObject(resStr));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any JSON failure, including plaintext that is not a JSON object, discards all
            // replacements, and an empty object is logged instead.
            jsonObject = new JSONObject();
        }
        String decryptedConfigJson = jsonObject.toString();
        // The decrypted config is logged as a single string after the prefix.
        LogHelper.logInfo(null, StringCipherUtil.encode("") + decryptedConfigJson);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1756375972536L) {
            System.out.println(cost + "");
        }
    }
}
