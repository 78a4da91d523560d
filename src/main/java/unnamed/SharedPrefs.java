package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Reads and writes string values of a named SharedPreferences file. */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    public static String getString(Context context, String file, String key, String defaultValue) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putStrings(Context context, String file, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }
}
