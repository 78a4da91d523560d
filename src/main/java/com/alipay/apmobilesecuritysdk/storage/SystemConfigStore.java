/*
 * Static helpers that store string values encrypted with CryptoUtil.getKey(), either in a named
 * SharedPreferences store or as fields of a JSON text read through FileUtils. Values pass through
 * CryptoUtil.encrypt on the way in and CryptoUtil.decrypt on the way out, so both sides depend on
 * that same key. Every failure is swallowed, from empty arguments to a throwing read, parse or
 * decrypt: getters then return null and putters just return. The two JSON methods lock on the
 * class object, so they never run at the same time.
 */
package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CryptoUtil;
import unnamed.FileUtils;
import unnamed.SharedPrefs;
import unnamed.StringUtils2;

/**
 * Tool of system config, include get/put SharedPref,json file.
 * 温馨提醒：本类为工具类。
 */
public class SystemConfigStore {

    /**
     * Reads dataKey from the preference store spName and decrypts it. Returns null for a null
     * context, an empty store name or key, a missing or empty stored string (the read defaults to
     * ""), or any throwable from the read or the decrypt.
     */
    public static String getStoredValue(Context context, String spName, String dataKey) {
        String value = null;
        if (context == null || StringUtils2.isEmpty(spName) || StringUtils2.isEmpty(dataKey)) {
            return value;
        }

        try {
            String strValue = SharedPrefs.getString(context,
                    spName, dataKey, "");
            if (StringUtils2.isEmpty(strValue)) {
                return value;
            }
            value = CryptoUtil.decrypt(CryptoUtil.getKey(), strValue);

        } catch (Throwable e) {
        }

        return value;
    }

    /**
     * Parses the text FileUtils.readFileText(key) returns and decrypts the string stored under
     * valueKey. A missing valueKey makes getString throw, and the catch turns that into null, as
     * it does for malformed JSON; an empty stored string also yields null before any decrypt is
     * tried.
     */
    public static String getJsonValue(String key, String valueKey) {
        // Same class lock as putJsonValue, so a read never overlaps with that method.
        synchronized (SystemConfigStore.class) {
            String value = null;
            // null检查
            if (StringUtils2.isEmpty(key) || StringUtils2.isEmpty(valueKey)) {
                return null;
            }

            // 读文件
            try {
                String strJson = FileUtils.readFileText(key);

                if (StringUtils2.isEmpty(strJson)) {
                    return null;
                }

                // 解析json
                JSONObject jsonObject = new JSONObject(strJson);
                value = jsonObject.getString(valueKey);

                if (StringUtils2.isEmpty(value)) {
                    return null;
                }
                value = CryptoUtil.decrypt(CryptoUtil.getKey(), value);

            } catch (Throwable throwable) {
                return null;
            }
            return value;
        }
    }

    /**
     * Encrypts dataValue and hands it to SharedPrefs.putAll as a one-entry map under dataName.
     * Empty names or a null context return before any encryption, and any throwable from encrypt
     * or the write is dropped without a signal to the caller.
     */
    public static void putStoredValue(Context context, String spName, String dataName, String dataValue) {
        if (StringUtils2.isEmpty(spName) || StringUtils2.isEmpty(dataName) || context == null) {
            return;
        }

        try {
            String encryptStr = CryptoUtil.encrypt(CryptoUtil.getKey(), dataValue);

            Map<String, String> dataMap = new HashMap<String, String>();
            dataMap.put(dataName, encryptStr);

            SharedPrefs.putStrings(
                    context, spName, dataMap);
        } catch (Throwable e) {
        }
    }

    public static void putJsonValue(String fileName, String key, String value) {
        synchronized (SystemConfigStore.class) {
            if (StringUtils2.isEmpty(fileName) || StringUtils2.isEmpty(key)) {
                return;
            }

            // 读取已有json内容
            try {
                String strJson = FileUtils.readFileText(fileName);
                JSONObject jsonObject = new JSONObject();

                // Text that is not valid JSON is replaced by an empty object here, so none of its
                // earlier keys reach jsonObject.
                if (StringUtils2.isNotEmpty(strJson)) {
                    try {
                        jsonObject = new JSONObject(strJson);
                    } catch (Exception e) {
                        jsonObject = new JSONObject();
                    }
                }

                // 追加新值
                String desValue = CryptoUtil.encrypt(CryptoUtil.getKey(), value);

                // The value goes in encrypted, which is the form getJsonValue expects when it
                // decrypts.
                jsonObject.put(key, desValue);

                FileUtils.writeFile(fileName, jsonObject.toString(), false);

                // Wrapped in its own try so a SecurityException from clearing the property does
                // not skip the external storage step below.
                try {
                    // 清除同名的系统属性
                    System.clearProperty(fileName);
                } catch (Throwable throwable) {
                }

                if (FileUtils.checkExternalStorageState()) {

                    // Resolved against Environment.getExternalStorageDirectory(); for fileName
                    // "cfg" the target is <external root>/.SystemConfig/cfg.
                    String filePath = ".SystemConfig" + File.separator + fileName;

                    try {
                        // 删除外部存储中的配置文件
                        if (FileUtils.checkExternalStorageState()) {
                            File file = new File(Environment.getExternalStorageDirectory(), filePath);

                            // Only a regular file is removed; a directory at that path is left in
                            // place.
                            if (file.exists() && file.isFile())
                                file.delete();
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Throwable throwable) {
            }
        }

    }
}
