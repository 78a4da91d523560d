package unnamed.testing;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import unnamed.StringCipherUtil;

/**
 * Test shadow, shared by every test that runs code using MMKV: MMKV's own Java code runs, and the
 * calls it makes into its native library (built for Android only) keep the values in memory, one
 * store an MMKV id. The app's keys are hidden names that all read as the empty name here, so a store
 * keeps one value per key and type (an int and a long saved under the same hidden name stay apart,
 * as their real names would). Each test's application has its own stores: a test starts empty.
 */
@Implements(MMKV.class)
public class MmkvTestShadow {

    @RealObject
    private MMKV real;

    private static final Map<Object, Map<Long, Map<String, Map<Class<?>, Object>>>> stores = new WeakHashMap<>();

    private static Map<String, Map<Class<?>, Object>> store(long handle) {
        return stores.computeIfAbsent(RuntimeEnvironment.getApplication(), app -> new HashMap<>())
                .computeIfAbsent(handle, h -> new HashMap<>());
    }

    private static long handleOf(String id) {
        return (id.hashCode() & 0xffffffffL) + 1;
    }

    private static void put(long handle, String key, Class<?> type, Object value) {
        if (value == null) {
            store(handle).remove(key);
        } else {
            store(handle).computeIfAbsent(key, k -> new HashMap<>()).put(type, value);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, Class<T> type, T defaultValue) {
        Map<Class<?>, Object> values = store(handle).get(key);
        return values != null && values.containsKey(type) ? (T) values.get(type) : defaultValue;
    }

    /** Sets a value, as the app would have saved it, in the store of MmkvRegistry's default id. */
    public static void put(String key, Object value) {
        put(handleOf(StringCipherUtil.encode("")), key, value.getClass(), value);
    }

    /** The value of a type (Boolean, Integer, String ...) under a key in the store of MmkvRegistry's default id, or null. */
    public static <T> T get(String key, Class<T> type) {
        return get(handleOf(StringCipherUtil.encode("")), key, type, null);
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
        put(handle, key, Boolean.class, value);
        return true;
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, Boolean.class, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        put(handle, key, Integer.class, value);
        return true;
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, Integer.class, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        put(handle, key, Long.class, value);
        return true;
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, Long.class, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        put(handle, key, Float.class, value);
        return true;
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, Float.class, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        put(handle, key, String.class, value);
        return true;
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, String.class, defaultValue);
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        put(handle, key, String[].class, value == null ? null : value.clone());
        return true;
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        String[] value = get(handle, key, String[].class, null);
        return value == null ? null : value.clone();
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        put(handle, key, byte[].class, value == null ? null : value.clone());
        return true;
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        byte[] value = get(handle, key, byte[].class, null);
        return value == null ? null : value.clone();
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
    protected void clearAll() {
        store(ReflectionHelpers.<Long>getField(real, "nativeHandle")).clear();
    }

    @Implementation
    protected void sync(boolean sync) {
    }
}
