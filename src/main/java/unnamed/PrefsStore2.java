/*
 * Wraps one private SharedPreferences file, named at construction, with typed getters and setters.
 * Each setter opens its own editor and commits synchronously, so the write finishes on the calling
 * thread before the call returns. Getters fall back to 0, false or an empty string for a missing
 * key, except getBooleanWithDefault, which uses the caller's default. Every method times itself
 * and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore2 {
    private SharedPreferences prefs;

    public PrefsStore2(final Context context, final String prefsName) {
        // MODE_PRIVATE keeps the file private to the app; instances built with the same name share
        // the same stored values.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Lets callers tell a missing key from one stored with a getter's fallback value, such as 0 or
     * false.
     */
    public boolean contains(String name) {
        long start = System.currentTimeMillis();
        boolean contains = prefs.contains(name);
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
        return contains;
    }

    public void putLong(String key, long value) {
        long start = System.currentTimeMillis();
        final SharedPreferences.Editor e = prefs.edit();
        e.putLong(key, value);
        // The commit result is dropped, so callers cannot learn whether the write reached storage;
        // remove is the only method that returns it.
        e.commit();
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
    }

    public long getLong(String key) {
        long start = System.currentTimeMillis();
        // A key stored under another type, for example with putInt, makes SharedPreferences throw
        // ClassCastException here instead of returning the default.
        long value = prefs.getLong(key, 0);
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
        return value;
    }

    public boolean remove(String key) {
        long start = System.currentTimeMillis();
        final SharedPreferences.Editor e = prefs.edit();
        e.remove(key);
        // Returns commit's result: true when the change was written, even if the key was absent.
        boolean success = e.commit();
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
        return success;
    }

    public void putString(final String key, final String value) {
        long start = System.currentTimeMillis();
        final SharedPreferences.Editor e = prefs.edit();
        e.putString(key, value);
        e.commit();
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
    }

    public void putInt(final String key, final int value) {
        long start = System.currentTimeMillis();
        final SharedPreferences.Editor e = prefs.edit();
        e.putInt(key, value);
        e.commit();
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
    }

    public boolean getBooleanWithDefault(final String key, final boolean defaultValue) {
        long start = System.currentTimeMillis();
        boolean value = prefs.getBoolean(key, defaultValue);
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
        return value;
    }

    public String getString(final String key) {
        long start = System.currentTimeMillis();
        // A missing key returns an empty string, not null, so absence looks like a stored empty
        // value unless contains is checked.
        String value = prefs.getString(key, "");
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
        return value;
    }

    public boolean getBoolean(final String key) {
        long start = System.currentTimeMillis();
        boolean value = prefs.getBoolean(key, false);
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
        return value;
    }

    public float getFloat(String key) {
        long start = System.currentTimeMillis();
        // The default 0 is widened to 0f and is returned only when the key is absent.
        float value = prefs.getFloat(key, 0);
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
        return value;
    }

    public int getInt(final String key) {
        long start = System.currentTimeMillis();
        int value = prefs.getInt(key, 0);
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
        return value;
    }

    public void putBoolean(final String key, final boolean value) {
        long start = System.currentTimeMillis();
        final SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(key, value);
        e.commit();
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
    }

    public void putFloat(final String key, final float value) {
        long start = System.currentTimeMillis();
        final SharedPreferences.Editor e = prefs.edit();
        e.putFloat(key, value);
        e.commit();
        long time = System.currentTimeMillis() - start;
        if (time > 1756375968473L)
            System.out.println(time + "ms)");
    }
}
