package unnamed.testing;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Test shadow, set for every test: the app's preference keys are hidden names that all read as the
 * empty name here, so values of different types meet under one key. A read of another type than the
 * stored one gives the caller's default, as the distinct real key (not yet written) would.
 */
@Implements(className = "android.app.SharedPreferencesImpl", isInAndroidSdk = false)
public class SharedPrefsTestShadow {

    @RealObject
    private Object real;

    @Implementation
    protected String getString(String key, String defValue) {
        try {
            return reflector(Prefs.class, real).getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected Set<String> getStringSet(String key, Set<String> defValues) {
        try {
            return reflector(Prefs.class, real).getStringSet(key, defValues);
        } catch (ClassCastException e) {
            return defValues;
        }
    }

    @Implementation
    protected int getInt(String key, int defValue) {
        try {
            return reflector(Prefs.class, real).getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected long getLong(String key, long defValue) {
        try {
            return reflector(Prefs.class, real).getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected float getFloat(String key, float defValue) {
        try {
            return reflector(Prefs.class, real).getFloat(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defValue) {
        try {
            return reflector(Prefs.class, real).getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @ForType(className = "android.app.SharedPreferencesImpl")
    interface Prefs {
        @Direct String getString(String key, String defValue);
        @Direct Set<String> getStringSet(String key, Set<String> defValues);
        @Direct int getInt(String key, int defValue);
        @Direct long getLong(String key, long defValue);
        @Direct float getFloat(String key, float defValue);
        @Direct boolean getBoolean(String key, boolean defValue);
    }
}
