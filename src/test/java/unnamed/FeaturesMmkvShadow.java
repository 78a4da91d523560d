package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/** Test shadow: MMKV's native store (no host build of libmmkv) kept in memory, one map a store id. */
@Implements(MMKV.class)
public class FeaturesMmkvShadow {
    private static final Map<String, Map<String, Object>> STORES = new HashMap<>();
    private static String rootDir;

    @RealObject
    private MMKV real;
    private Map<String, Object> values;

    @Implementation
    protected static String initialize(Context context) {
        rootDir = context.getFilesDir().getPath() + "/mmkv";
        return rootDir;
    }

    @Implementation
    protected static String getRootDir() {
        return rootDir;
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        MMKV mmkv = ReflectionHelpers.callConstructor(MMKV.class, ReflectionHelpers.ClassParameter.from(long.class, 0L));
        FeaturesMmkvShadow shadow = Shadow.extract(mmkv);
        shadow.values = STORES.computeIfAbsent(id, k -> new HashMap<>());
        return mmkv;
    }

    @Resetter
    public static void reset() {
        for (Map<String, Object> store : STORES.values()) {
            store.clear();
        }
        rootDir = null;
    }

    private <T> T get(String key, T defValue) {
        @SuppressWarnings("unchecked")
        T value = (T) values.get(key);
        return values.containsKey(key) ? value : defValue;
    }

    private SharedPreferences.Editor put(String key, Object value) {
        values.put(key, value);
        return real;
    }

    @Implementation
    protected String getString(String key, String defValue) {
        return get(key, defValue);
    }

    @Implementation
    protected SharedPreferences.Editor putString(String key, String value) {
        return put(key, value);
    }

    @Implementation
    protected int getInt(String key, int defValue) {
        return get(key, defValue);
    }

    @Implementation
    protected SharedPreferences.Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Implementation
    protected long getLong(String key, long defValue) {
        return get(key, defValue);
    }

    @Implementation
    protected SharedPreferences.Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defValue) {
        return get(key, defValue);
    }

    @Implementation
    protected SharedPreferences.Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }
}
