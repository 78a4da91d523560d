package com.torrerix.baby;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

/**
 * MMKV's native store for the JVM: MMKV's own Java code runs, and the calls it makes into its
 * native library (which is built for Android only) keep the values in memory, one map an MMKV id.
 * Each test's application has its own stores, so a test starts with empty ones.
 */
@Implements(MMKV.class)
public class BabyShadowMmkv {

    private static final Map<Object, Map<Long, Map<String, Object>>> stores = new WeakHashMap<>();

    private static Map<String, Object> store(long handle) {
        return stores.computeIfAbsent(RuntimeEnvironment.getApplication(), app -> new HashMap<>())
                .computeIfAbsent(handle, h -> new HashMap<>());
    }

    private static long handleOf(String id) {
        return (id.hashCode() & 0xffffffffL) + 1;
    }

    @Resetter
    public static void reset() {
        stores.clear();
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader,
            MMKVLogLevel logLevel, boolean wantLogReDirecting) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String id, int mode, String cryptKey, String rootPath, long capacity) {
        return handleOf(id);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handleOf("mmkv.default");
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object value = store(handle).get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        Object value = store(handle).get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        Object value = store(handle).get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        Object value = store(handle).get(key);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        if (value == null) {
            store(handle).remove(key);
        } else {
            store(handle).put(key, value);
        }
        return true;
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = store(handle).get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        if (value == null) {
            store(handle).remove(key);
        } else {
            store(handle).put(key, value.clone());
        }
        return true;
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        Object value = store(handle).get(key);
        return value instanceof String[] ? ((String[]) value).clone() : null;
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        if (value == null) {
            store(handle).remove(key);
        } else {
            store(handle).put(key, value.clone());
        }
        return true;
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        Object value = store(handle).get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : null;
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected String[] allKeys(long handle, boolean filterExpire) {
        return store(handle).keySet().toArray(new String[0]);
    }

    @Implementation
    protected long count(long handle, boolean filterExpire) {
        return store(handle).size();
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }

    @Implementation
    protected void sync(boolean sync) {
    }
}
